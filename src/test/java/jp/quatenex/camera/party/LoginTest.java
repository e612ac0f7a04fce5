/*
 * Robolectric tests for the PIN keypad of LoginActivity. Digits are typed by clicking buttons, and
 * the login button compares the entry with the password saved through AppSettings. The tests check
 * the entry buffer and its view as digits are added, deleted and cleared.
 */
package jp.quatenex.camera.party;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import helper.AppSettings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void rightPinOpensDashboardAndWrongPinWarns() {
        // The PIN is saved before the activity is built.
        new AppSettings(app).setPassword("29");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.btnDigit2.performClick();
        login.btnDigit9.performClick();
        login.btnLogin.performClick();
        // Only the dashboard start is checked, and the login activity is not required to finish.
        assertEquals(DashBoardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Whether or not the first entry was kept, appending 0 cannot match "29". The attempt must
        // start nothing and show the wrong_password toast.
        login.btnDigit0.performClick();
        login.btnLogin.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteDropsLastDigitAndLongPressClears() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Delete on an empty entry must leave it empty without failing.
        login.btnDelete.performClick();
        assertEquals("", login.passwordView.getText().toString());
        login.btnDigit4.performClick();
        login.btnDigit5.performClick();
        login.btnDelete.performClick();
        // Delete removes only the last digit, so entering 45 leaves 4.
        assertEquals("4", login.passwordView.getText().toString());
        login.btnDigit6.performClick();
        // A long press on delete must clear both the entry buffer and its view, not just one
        // digit.
        login.btnDelete.performLongClick();
        assertEquals("", login.passwordInput.toString());
        assertEquals("", login.passwordView.getText().toString());
    }
}
