/*
 * Client for the media scan requested after each delete; both callbacks are empty, so neither
 * connection nor scan completion is acted on.
 */
package jp.quatenex.camera.party;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanCallback implements MediaScannerConnection.MediaScannerConnectionClient {

    final DeleteFilesTask task;

    MediaScanCallback(DeleteFilesTask task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

    }

    @Override
    public void onMediaScannerConnected() {

    }
}
