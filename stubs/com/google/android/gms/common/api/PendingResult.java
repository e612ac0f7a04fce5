// Stand-in for the cloud drive client library (see README): the drive is a local folder.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/** A finished call: the callback gets the result on the main thread, as the library delivers it. */
public class PendingResult<R> {

    private final R result;

    /**
     * Holds a result that is already known; the library's PendingResult also has await and cancel,
     * which are absent here.
     */
    public PendingResult(R result) {
        this.result = result;
    }

    public void a(x<R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(result));
    }

}
