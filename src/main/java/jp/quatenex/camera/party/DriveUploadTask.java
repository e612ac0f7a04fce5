package jp.quatenex.camera.party;

import android.os.AsyncTask;
import android.widget.Toast;

/**
 * For each path in uploadPaths, requests new Drive contents and continues in a
 * DriveContentsCallback that carries that path. Each upload reports its end to uploadFinished.
 */
class DriveUploadTask extends AsyncTask<Void, Void, Void> {

    final GalleryActivity activity;
    /** Uploads not yet finished, and whether one of them failed. */
    int remaining;
    boolean failed;

    DriveUploadTask(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        remaining = activity.uploadPaths.size();
        for (String filePath : activity.uploadPaths) {
            com.google.android.gms.drive.a.h.a(activity.googleApiClient).a(new DriveContentsCallback(this, filePath));
        }
        return null;
    }

    /** Called on the UI thread as each upload ends; the last one tells whether all were uploaded. */
    void uploadFinished(boolean success) {
        failed |= !success;
        if (--remaining == 0) {
            Toast.makeText(
                    activity.getApplicationContext(),
                    activity.getApplicationContext().getResources().getString(failed ? R.string.upload_failed : R.string.done_upload),
                    Toast.LENGTH_SHORT).show();
        }
    }

}
