// Stand-in for the cloud drive client library (see README): the drive is a local folder.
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
