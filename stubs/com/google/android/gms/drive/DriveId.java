// Stand-in for the cloud drive client library (see README): the drive is a local folder.
package com.google.android.gms.drive;

import java.io.File;

/** Names a folder of the drive. */
public class DriveId {

    private final File directory;

    public DriveId(File directory) {
        this.directory = directory;
    }

    public j a() {
        return new j(directory);
    }

}
