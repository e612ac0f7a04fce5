/*
 * Long-press handler that empties the typed PIN buffer and shows the empty text; returning true
 * consumes the long press so no ordinary click follows.
 */
package jp.quatenex.camera.party;

import android.view.View;

class PasswordClearListener implements View.OnLongClickListener {

    final LoginActivity activity;

    PasswordClearListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        activity.passwordInput.delete(0, activity.passwordInput.length());
        activity.passwordView.setText(activity.passwordInput);
        return true;
    }

}
