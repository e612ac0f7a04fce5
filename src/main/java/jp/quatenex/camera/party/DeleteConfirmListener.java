/*
 * Confirm button of the delete dialog; it starts a background DeleteFilesTask that removes the
 * currently selected gallery photos.
 */
package jp.quatenex.camera.party;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final GalleryActivity activity;

    DeleteConfirmListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        new DeleteFilesTask(this).execute();
    }

}
