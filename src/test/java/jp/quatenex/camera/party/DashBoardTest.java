/*
 * Robolectric tests for the dashboard's navigation, the settings list and PIN, the rating prompt
 * on back, and whether ads are set up. Started activities are popped in order from the application
 * shadow, so each assertion checks the next recorded intent. Rated state, network state and SIM
 * country are changed between opens within a test, and a fresh dashboard is built after each
 * change so that it reads the new state.
 */
package jp.quatenex.camera.party;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import com.kimcy929.ratingdialoglib.RatingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import helper.AppSettings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashBoardTest {

    /**
     * Data string expected from the rate button and from rating button 2.
     */
    private static final String STORE_PAGE = "market://details?id=jp.quatenex.camera.party";
    private final Application app = RuntimeEnvironment.getApplication();

    private DashBoardActivity open() {
        return Robolectric.buildActivity(DashBoardActivity.class).setup().get();
    }

    private String nextScreen() {
        // Pops the next recorded intent. It throws a NullPointerException if nothing was started,
        // so it is used only where a start is expected.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void buttonsOpenTheirScreensAndStorePage() {
        DashBoardActivity dash = open();
        dash.btnSettings.performClick();
        assertEquals(SettingActivity.class.getName(), nextScreen());
        dash.btnGallery.performClick();
        assertEquals(GalleryActivity.class.getName(), nextScreen());
        dash.btnSupport.performClick();
        assertEquals(SupportActivity.class.getName(), nextScreen());
        dash.btnRateApp.performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(STORE_PAGE, store.getDataString());
        // The flag is checked because the store intent must open as a new task.
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void settingsRowsOpenSettingsScreensAndPinIsSaved() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ListView rows = (ListView) settings.findViewById(R.id.listSettings);
        // The position and id are passed equal. Rows 0, 3 and 4 are exercised, and rows 1 and 2
        // are not.
        rows.performItemClick(null, 0, 0);
        assertEquals(CustomRecordVideoNotificationActivity.class.getName(), nextScreen());
        rows.performItemClick(null, 3, 3);
        Intent icon = shadowOf(app).getNextStartedActivity();
        assertEquals(ChangeWidgetSupporterActivity.class.getName(), icon.getComponent().getClassName());
        // Type 2 is the same request that IconTest uses for the floating camera icon.
        assertEquals(2, icon.getIntExtra("REQUEST_CHANGE_WIDGET_ICON", -1));
        rows.performItemClick(null, 4, 4);
        assertEquals(SimpleDirectoryChooserActivity.class.getName(), nextScreen());

        ((android.widget.EditText) settings.findViewById(R.id.editPin)).setText("7");
        settings.findViewById(R.id.btnSavePin).performClick();
        assertEquals("7", new AppSettings(app).getPassword());
    }

    /**
     * For an unrated app on a network, back must start RatingActivity for a result instead of
     * finishing. The result that carries the button must then finish the dashboard and mark the
     * app rated.
     */
    private DashBoardActivity backWithRating(int button) {
        DashBoardActivity dash = open();
        dash.onBackPressed();
        Intent rating = shadowOf(app).getNextStartedActivity();
        assertEquals(RatingActivity.class.getName(), rating.getComponent().getClassName());
        assertFalse(dash.isFinishing());
        shadowOf(dash).receiveResult(rating, Activity.RESULT_OK, new Intent().putExtra("RESULT_BUTTON_EXTRA", button));
        assertTrue(dash.isFinishing());
        assertTrue(new AppSettings(app).isRated());
        return dash;
    }

    @Test
    public void backAsksForRatingWhileUnratedAndOnline() {
        backWithRating(1);
        // Button 1 closes with nothing more started.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The first round left the app rated, so the flag is reset before testing button 2, which
        // must open the store page.
        new AppSettings(app).setRated(false);
        backWithRating(2);
        assertEquals(STORE_PAGE, shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void backIsPlainWhenRatedOrOffline() {
        new AppSettings(app).setRated(true);
        DashBoardActivity dash = open();
        dash.onBackPressed();
        assertTrue(dash.isFinishing());
        new AppSettings(app).setRated(false);
        // A null active network makes the device offline. Back must then finish without asking for
        // a rating, even while unrated.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        dash = open();
        dash.onBackPressed();
        assertTrue(dash.isFinishing());
        assertNull(shadowOf(dash).getNextStartedActivityForResult());
    }

    /**
     * Reads the private adHelper field. Null means ads were not set up.
     */
    private Object adHelper(DashBoardActivity dash) throws Exception {
        Field field = DashBoardActivity.class.getDeclaredField("adHelper");
        field.setAccessible(true);
        return field.get(dash);
    }

    @Test
    public void adsAreSkippedForChinaOrWhenRemoved() throws Exception {
        assertNotNull(adHelper(open()));
        // Country code "cn" must turn ads off.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("cn");
        assertNull(adHelper(open()));
        // The country is set back first, so that only the ads_removed preference written below can
        // be the cause of the null.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("jp");
        app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit().putBoolean("ads_removed", true).commit();
        assertNull(adHelper(open()));
    }
}
