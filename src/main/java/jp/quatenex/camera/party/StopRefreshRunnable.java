/*
 * Hides the swipe-refresh spinner; LoadPhotosTask posts it after the loaded paths are applied.
 */
package jp.quatenex.camera.party;

class StopRefreshRunnable implements Runnable {

    final LoadPhotosTask task;

    StopRefreshRunnable(LoadPhotosTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.swipeRefresh.setRefreshing(false);
    }

}
