// Stand-in for the cloud drive client library (see README): the drive is a local folder.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Status;

/** The result of asking for new contents. */
public class g {

    private final Status status;
    private final h contents;

    g(Status status, h contents) {
        this.status = status;
        this.contents = contents;
    }

    public Status b() {
        return status;
    }

    public h c() {
        return contents;
    }

}
