// Stand-in for the cloud drive client library, which cannot be had here (see README): the drive
// is a folder on this machine.
package com.google.android.gms.common.api;

/** A finished call: the callback gets the result at once, on the caller's thread. */
public class PendingResult<R> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void a(x<R> callback) {
        callback.a(result);
    }

}
