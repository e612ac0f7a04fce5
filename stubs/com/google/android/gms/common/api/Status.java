// Stand-in for the cloud drive client library (see README): the drive is a local folder.
package com.google.android.gms.common.api;

public class Status {

    private final boolean success;

    /**
     * Holds only a success flag, while the library's Status also carries a status code and
     * message.
     */
    public Status(boolean success) {
        this.success = success;
    }

    /** Whether the call succeeded. */
    public boolean e() {
        return success;
    }

}
