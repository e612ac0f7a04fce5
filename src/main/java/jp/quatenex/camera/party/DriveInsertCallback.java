package jp.quatenex.camera.party;

import android.util.Log;

/**
 * Receives the result of creating one file in the Drive folder, logs whether b().e() was true and
 * reports it to the upload task.
 */
class DriveInsertCallback implements com.google.android.gms.common.api.x<com.google.android.gms.drive.k> {

    final DriveContentsCallback callback;
    final com.google.android.gms.drive.g contents;

    DriveInsertCallback(DriveContentsCallback callback, com.google.android.gms.drive.g contents) {
        this.callback = callback;
        this.contents = contents;
    }

    @Override
    public void a(com.google.android.gms.drive.k driveFileResult) {
        if (driveFileResult.b().e()) {
            Log.i(AppConstants.logTag, "Insert file  success");
        } else {
            Log.d(AppConstants.logTag, "Insert file error");
        }
        callback.task.uploadFinished(driveFileResult.b().e());
    }

}
