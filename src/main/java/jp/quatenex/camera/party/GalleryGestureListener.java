/*
 * Turns gestures on the gallery's recycler view into selection: a long press starts the action
 * mode and toggles the item under the finger, and a confirmed single tap passes the child view
 * under it to the activity's onClick.
 */
package jp.quatenex.camera.party;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class GalleryGestureListener extends GestureDetector.SimpleOnGestureListener {

    final GalleryActivity activity;

    GalleryGestureListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        View view = activity.recyclerView.findChildViewUnder(e.getX(), e.getY());
        // A long press while the action mode is already on is ignored, so it neither restarts the
        // mode nor toggles the item.
        if (activity.actionMode == null) {
            activity.actionMode = activity.startSupportActionMode(activity);
            int position = activity.recyclerView.getChildAdapterPosition(view);
            activity.toggleSelection(position);
            super.onLongPress(e);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // The view under the tap may be null when the tap misses every child; onClick receives
        // whatever findChildViewUnder returns.
        activity.onClick(activity.recyclerView.findChildViewUnder(e.getX(), e.getY()));
        return super.onSingleTapConfirmed(e);
    }

}
