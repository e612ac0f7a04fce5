// Stand-in for the cloud drive client library (see README): the drive is a local folder.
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
