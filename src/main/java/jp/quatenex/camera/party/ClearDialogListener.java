/*
 * Dialog click handler that only ends the gallery's action mode, whatever button id it receives,
 * leaving files untouched.
 */
package jp.quatenex.camera.party;

import android.content.DialogInterface;

class ClearDialogListener implements DialogInterface.OnClickListener {

    final GalleryActivity activity;

    ClearDialogListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.actionMode.finish();
    }

}
