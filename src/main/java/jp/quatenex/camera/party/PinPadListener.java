/*
 * Handles the login PIN pad: digit buttons append to the typed input through the activity, delete
 * drops the last character, and login compares the input with the stored password. A match opens
 * the dashboard, while a mismatch shows a wrong-password toast and keeps the typed input.
 */
package jp.quatenex.camera.party;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class PinPadListener implements View.OnClickListener {

    final LoginActivity activity;

    PinPadListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == activity.btnLogin.getId()) {
            // The check is exact string equality between the stored password and the whole typed
            // buffer.
            if(activity.password.equals(activity.passwordInput.toString()))
                activity.startActivity(new Intent(activity.getApplicationContext(), DashBoardActivity.class));
            else
                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.wrong_password), Toast.LENGTH_SHORT).show();
        } else if(id == activity.btnDelete.getId()) {
            // Math.max holds the length at zero on an empty buffer, e.g. length 0 gives max(-1, 0)
            // = 0 rather than calling setLength(-1), which throws.
            activity.passwordInput.setLength(Math.max(activity.passwordInput.length()-1,0));
            activity.passwordView.setText(activity.passwordInput);
        } else if (id == activity.btnDigit0.getId()) {
            activity.appendDigit(0);
        } else if (id == activity.btnDigit1.getId()) {
            activity.appendDigit(1);
        } else if (id == activity.btnDigit2.getId()) {
            activity.appendDigit(2);
        } else if (id == activity.btnDigit3.getId()) {
            activity.appendDigit(3);
        } else if (id == activity.btnDigit4.getId()) {
            activity.appendDigit(4);
        } else if (id == activity.btnDigit5.getId()) {
            activity.appendDigit(5);
        } else if (id == activity.btnDigit6.getId()) {
            activity.appendDigit(6);
        } else if (id == activity.btnDigit7.getId()) {
            activity.appendDigit(7);
        } else if (id == activity.btnDigit8.getId()) {
            activity.appendDigit(8);
        } else if (id == activity.btnDigit9.getId()) {
            activity.appendDigit(9);
        }
    }

}
