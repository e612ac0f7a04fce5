// Stand-in for the cloud drive client library, which cannot be had here (see README): the drive
// is a folder on this machine.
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
