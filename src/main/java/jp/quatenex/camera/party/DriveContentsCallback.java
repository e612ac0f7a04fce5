/*
 * Continues one Drive upload once new contents exist: the local file's bytes are copied into the
 * contents' output stream, then the activity's Drive folder is asked to create a file from those
 * contents with metadata built from the local file name. The result goes to the owning
 * DriveUploadTask, either here on an early failure or later through DriveInsertCallback.
 */
package jp.quatenex.camera.party;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

class DriveContentsCallback implements com.google.android.gms.common.api.x<com.google.android.gms.drive.g> {

    final DriveUploadTask task;
    final String filePath;

    DriveContentsCallback(DriveUploadTask task, String filePath) {
        this.task = task;
        this.filePath = filePath;
    }

    @Override
    public void a(com.google.android.gms.drive.g driveContentsResult) {
        // When b().e() is false, a log line is written and this file is skipped as failed.
        if (!driveContentsResult.b().e()) {
            Log.d(AppConstants.logTag, "Error create new file content");
            task.uploadFinished(false);
            return;
        }

        com.google.android.gms.drive.j photoFolder = task.activity.folderDriveId.a();
        com.google.android.gms.drive.h driveContents = driveContentsResult.c();
        File localFile = new File(filePath);
        try (FileInputStream fis = new FileInputStream(localFile); OutputStream os = driveContents.b()) {
            Log.i(AppConstants.logTag, "Write file to drive");
            byte[] buffer = new byte[1024];
            int count;
            // Bytes are copied in 1024-byte chunks; read returns -1 at end of file, and a short
            // read gives a count below 1024, so only count bytes are written each time.
            while ((count = fis.read(buffer)) != -1) {
                os.write(buffer, 0, count);
            }
            fis.close();
            os.close();

            // The metadata change set is built from the local file name alone.
            com.google.android.gms.drive.o metaChangeSet = new com.google.android.gms.drive.p()
                    .a(localFile.getName()).a();
            // The create call is asynchronous; its outcome reaches DriveInsertCallback, which
            // calls uploadFinished on the task for this file.
            photoFolder.a(task.activity.googleApiClient, metaChangeSet, driveContents)
                    .a(new DriveInsertCallback(this, driveContentsResult));

        } catch (IOException e) {
            // An IOException stops this file only. It is printed, no Drive file is created and the
            // file counts as failed.
            e.printStackTrace();
            task.uploadFinished(false);
        }
    }

}
