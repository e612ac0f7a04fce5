// Stand-in for the cloud drive client library, which cannot be had here (see README): the drive
// is a folder on this machine.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Status;

/** The result of creating a file. */
public class k {

    private final Status status;

    k(Status status) {
        this.status = status;
    }

    public Status b() {
        return status;
    }

}
