package jp.quatenex.camera.party;

import android.database.Cursor;
import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;

import jp.quatenex.camera.party.adapter.IconLoader;
import jp.quatenex.camera.party.data.PhotoDatabase;

/**
 * Reads the photo rows in the background, then rebuilds photoPaths and sets up the adapter and the
 * action mode on the UI thread.
 */
class LoadPhotosTask extends AsyncTask<Void, Void, Void> {

    final GalleryActivity activity;
    /** Rows read in the background, which photoPaths takes on the UI thread. */
    final ArrayList<String> loadedPaths = new ArrayList<>();

    LoadPhotosTask(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        PhotoDatabase database = new PhotoDatabase(activity.getApplication());
        database.open();

        Cursor cursor = database.getPhotos();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // The column index is looked up once and reused for every row.
                int photoLinkIndex = cursor.getColumnIndex("photo_link");
                do {
                    String photoLink = cursor.getString(photoLinkIndex);
                    File file = new File(photoLink);
                    // Only paths whose file still exists reach the gallery.
                    if (file.exists()) {
                        loadedPaths.add(photoLink);
                    } else {
                        // Drop database entries whose file no longer exists
                        database.deletePhoto(photoLink);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        database.close();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        activity.photoPaths.clear();
        activity.photoPaths.addAll(loadedPaths);
        // With no photos, no new adapter is created and the RecyclerView keeps its current one.
        if (!activity.photoPaths.isEmpty()) {
            activity.adapter = new IconLoader(
                    activity.getApplication(),
                    activity.photoPaths,
                    activity.galleryOptions,
                    activity.selectedItems);
            activity.recyclerView.setAdapter(activity.adapter);
            // When selectedItems is not empty, action mode is recreated and given the selected
            // count as text, e.g. "3" for three items.
            if (activity.selectedItems.size() != 0) {
                activity.actionMode = activity.startSupportActionMode(activity);
                activity.actionMode.setTitle(String.valueOf(activity.adapter.getSelectedCount()));
            }
        }
        // Stopping the indicator is posted like starting it, so both run in order on the view's
        // queue.
        activity.swipeRefresh.post(new StopRefreshRunnable(this));
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // photoPaths is created on first use and cleared in onPostExecute, so rows never append to
        // an old list.
        if (activity.photoPaths == null) {
            activity.photoPaths = new ArrayList<>();
        }
        activity.swipeRefresh.post(new StartRefreshRunnable(this));
    }

}
