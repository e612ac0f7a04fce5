/*
 * Shows the gallery's swipe-refresh spinner; LoadPhotosTask posts it before loading begins.
 */
package jp.quatenex.camera.party;

class StartRefreshRunnable implements Runnable {

    final LoadPhotosTask task;

    StartRefreshRunnable(LoadPhotosTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.swipeRefresh.setRefreshing(true);
    }

}
