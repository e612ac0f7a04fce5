/*
 * Runnable that turns off the gallery's swipe-refresh spinner when run.
 */
package jp.quatenex.camera.party;

class GalleryStopRefreshRunnable implements Runnable {

    final GalleryActivity activity;

    GalleryStopRefreshRunnable(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.swipeRefresh.setRefreshing(false);
    }

}
