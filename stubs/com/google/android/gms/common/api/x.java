// Stand-in for the cloud drive client library (see README): the drive is a local folder.
package com.google.android.gms.common.api;

/** Receives the result of a call. */
public interface x<R> {

    void a(R result);

}
