package jp.quatenex.camera.party;

import android.os.AsyncTask;
import android.widget.Toast;

/**
 * For each path in uploadPaths, requests new Drive contents and continues in a
 * DriveContentsCallback that carries that path.
 */
class DriveUploadTask extends AsyncTask<Void, Void, Void> {

    final GalleryActivity activity;

    DriveUploadTask(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        for (String filePath : activity.uploadPaths) {
            com.google.android.gms.drive.a.h.a(activity.googleApiClient).a(new DriveContentsCallback(this, filePath));
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        Toast.makeText(
                activity.getApplicationContext(),
                activity.getApplicationContext().getResources().getString(R.string.done_upload),
                Toast.LENGTH_SHORT).show();
    }

}
