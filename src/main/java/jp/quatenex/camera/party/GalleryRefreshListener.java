package jp.quatenex.camera.party;

import android.support.v4.widget.bo;

/**
 * Reloads the gallery photos, first calling c() on the action mode when one is active.
 */
class GalleryRefreshListener implements bo {

    final GalleryActivity activity;

    GalleryRefreshListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        if (activity.actionMode != null) {
            activity.actionMode.c();
        }
        activity.loadPhotos();
    }

}
