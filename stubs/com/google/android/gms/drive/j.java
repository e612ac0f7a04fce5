// Stand-in for the cloud drive client library (see README): the drive is a local folder.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** A folder of the drive. */
public class j {

    private final File directory;

    j(File directory) {
        this.directory = directory;
    }

    /** Creates a file with the given title and contents; the result says whether that worked. */
    public PendingResult<k> a(GoogleApiClient client, o changeSet, h contents) {
        // The client is ignored and the file is written before returning; a file with the same
        // title is overwritten, whereas Google Drive keeps both.
        boolean success;
        directory.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(directory, changeSet.title))) {
            contents.bytes.writeTo(out);
            success = true;
        } catch (IOException e) {
            success = false;
        }
        return new PendingResult<>(new k(new Status(success)));
    }

}
