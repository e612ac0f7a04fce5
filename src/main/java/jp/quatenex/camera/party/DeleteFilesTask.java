/*
 * Deletes the gallery's selected photos off the UI thread, removing each file from storage,
 * deleting its database row and requesting a media scan of its path. Each deleted position is
 * published, so onProgressUpdate drops it from photoPaths and the adapter on the UI thread, and
 * onPostExecute then ends the action mode.
 */
package jp.quatenex.camera.party;

import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.util.List;

import jp.quatenex.camera.party.data.PhotoDatabase;

class DeleteFilesTask extends AsyncTask<Void, Integer, Void> {

    final DeleteConfirmListener listener;

    DeleteFilesTask(DeleteConfirmListener listener) {
        this.listener = listener;
    }

    private void scanMediaFile(File file) {
        MediaScannerConnection.scanFile(
                listener.activity,
                new String[]{file.getAbsolutePath()},
                null,
                new MediaScanCallback(this));
    }

    @Override
    protected Void doInBackground(Void... params) {
        PhotoDatabase database = new PhotoDatabase(listener.activity.getApplication());
        database.open();

        List<Integer> selectedList = listener.activity.adapter.getSelectedItems();
        // Walk the selection backwards so removed items do not shift the remaining positions
        for (int i = selectedList.size() - 1; i >= 0; i--) {
            int position = selectedList.get(i);
            File file = new File(listener.activity.photoPaths.get(position));
            if (file.exists()) {
                // A file that cannot be deleted keeps its database row and stays listed, and so
                // does a selected file that no longer exists.
                if (!file.delete()) {
                    continue;
                }
                int count = database.deletePhoto(listener.activity.photoPaths.get(position));
                if (count != 0) {
                    Log.i(AppConstants.logTag, "Remove file in database success");
                }
                scanMediaFile(file);
                // If the selection is ascending, e.g. [1, 4], position 4 is published before 1, so
                // removing 4 first still leaves index 1 pointing at the right path.
                publishProgress(position);
            }
        }
        database.close();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        listener.activity.actionMode.finish();
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // The cast to int selects List.remove(int index); passing the Integer would call
        // remove(Object), which looks for an equal element in a list of path strings.
        listener.activity.photoPaths.remove((int) progress[0]);
        listener.activity.adapter.removeItem(progress[0]);
    }

}
