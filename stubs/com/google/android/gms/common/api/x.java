// Stand-in for the cloud drive client library, which cannot be had here (see README): the drive
// is a folder on this machine.
package com.google.android.gms.common.api;

/** Receives the result of a call. */
public interface x<R> {

    void a(R result);

}
