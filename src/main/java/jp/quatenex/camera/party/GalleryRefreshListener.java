package jp.quatenex.camera.party;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Reloads the gallery photos, first calling finish() on the action mode when one is active.
 */
class GalleryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final GalleryActivity activity;

    GalleryRefreshListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (activity.actionMode != null) {
            activity.actionMode.finish();
        }
        activity.loadPhotos();
    }

}
