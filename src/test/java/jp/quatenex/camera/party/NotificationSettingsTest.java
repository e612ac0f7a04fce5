/*
 * Drives the notification settings screens in Robolectric and checks what they store through
 * AppSettings and what they show or post. JUnit makes a new instance per test, so each test gets
 * fresh app and settings fields, and the screens must use the same stored settings that settings
 * reads back. A screen opened by a click is not started for the test: its intent is taken from the
 * application's shadow and the next activity is built from it by hand.
 */
package jp.quatenex.camera.party;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import helper.AppSettings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppSettings settings = new AppSettings(app);

    @Test
    public void togglesAreSaved() {
        CustomRecordVideoNotificationActivity screen = Robolectric.buildActivity(CustomRecordVideoNotificationActivity.class).setup().get();
        screen.btnEnableCustomNotification.performClick();
        assertTrue(settings.isCustomNotificationEnabled());
        // Each click is expected to flip and save the flag at once and keep btnSwitchDontStop
        // matching, so starting from off, one click gives true and a second click gives false
        // again.
        screen.btnDontStop.performClick();
        assertTrue(settings.isDontStop());
        assertTrue(screen.btnSwitchDontStop.isChecked());
        screen.btnDontStop.performClick();
        assertFalse(settings.isDontStop());
    }

    @Test
    public void editedTextAndIconShowOnReturn() {
        ActivityController<CustomRecordVideoNotificationActivity> controller =
                Robolectric.buildActivity(CustomRecordVideoNotificationActivity.class).setup();
        CustomRecordVideoNotificationActivity screen = controller.get();
        assertEquals(app.getString(R.string.app_name), screen.txtTitle.getText().toString());
        screen.btnContent.performClick();
        // getNextStartedActivity removes the intent from the queue, so it must be read right after
        // the click that started the editor and before the next click queues another.
        CustomRecordEditNotificationActivity editor = Robolectric.buildActivity(CustomRecordEditNotificationActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) editor.findViewById(R.id.editTitle)).setText("Radio");
        ((EditText) editor.findViewById(R.id.editContent)).setText("Playing");
        editor.findViewById(R.id.btnSave).performClick();
        assertTrue(editor.isFinishing());

        screen.btnSmallIcon.performClick();
        IconPackChooserActivity chooser = Robolectric.buildActivity(IconPackChooserActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ((GridView) ((android.view.ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 2, 2);
        // Position 2 is the third cell of the grid, which is found as the first child of the
        // chooser's content frame, so the saved icon should be ic_pack_3.
        assertEquals(R.drawable.ic_pack_3, settings.getNotificationSmallIcon());

        // The edits reach screen's views only through this pause and resume, so the checks below
        // pass only if the screen reloads the settings when it resumes.
        controller.pause().resume();
        assertEquals("Radio", screen.txtTitle.getText().toString());
        assertEquals("Playing", screen.txtContent.getText().toString());
        assertEquals(R.drawable.ic_pack_3, shadowOf(screen.imgSmallIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void previewFollowsDontStop() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        CustomRecordVideoNotificationActivity screen = Robolectric.buildActivity(CustomRecordVideoNotificationActivity.class).setup().get();
        screen.btnPreview.performClick();
        // The preview is posted with id 1, and assertEquals on the flags means FLAG_AUTO_CANCEL
        // must be the only flag while don't-stop is off.
        assertEquals(Notification.FLAG_AUTO_CANCEL, shadowOf(manager).getNotification(1).flags);
        screen.btnDontStop.performClick();
        screen.btnPreview.performClick();
        // The second preview reuses id 1 and replaces the first, so once don't-stop is on
        // FLAG_ONGOING_EVENT is expected as the only flag.
        Notification preview = shadowOf(manager).getNotification(1);
        assertEquals(Notification.FLAG_ONGOING_EVENT, preview.flags);
        assertEquals(app.getString(R.string.app_name), shadowOf(preview).getContentTitle());
    }

    @Test
    public void folderChooserGoesDownAndUpAndSavesChoice() {
        File start = new File(app.getFilesDir(), "start");
        // b is made before a, so finding a at item 1 below means the chooser sorts the names; &&
        // skips making a if b fails.
        assertTrue(new File(start, "b").mkdirs() && new File(start, "a").mkdirs());
        settings.setSaveFolder(start.getPath());
        SimpleDirectoryChooserActivity chooser = Robolectric.buildActivity(SimpleDirectoryChooserActivity.class).setup().get();
        ListView folders = (ListView) chooser.findViewById(R.id.listFolders);
        // Item 0 is the way up, so in start the items are up, a, b.
        assertEquals("a", folders.getAdapter().getItem(1));
        folders.performItemClick(null, 2, 2);
        assertEquals(new File(start, "b").getPath(), ((TextView) chooser.findViewById(R.id.txtCurrentFolder)).getText().toString());
        // Trace: item 2 entered start/b, item 0 goes back up to start, and item 1 then enters
        // start/a, the folder that should be saved.
        folders.performItemClick(null, 0, 0);
        folders.performItemClick(null, 1, 1);
        chooser.findViewById(R.id.btnChooseFolder).performClick();
        // Runs the main-thread work queued by the choose button before the saved folder and
        // finishing are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new File(start, "a").getPath(), settings.getSaveFolder());
        assertTrue(chooser.isFinishing());
    }
}
