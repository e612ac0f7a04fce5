/*
 * Robolectric tests that drive the dashboard buttons into the floating camera service and the
 * video recording service. They check the started and stopped services, the notifications under
 * NotificationIds, the overlay view in the shadow window manager, and the photo row written to
 * PhotoDatabase. Robolectric only records startService and stopService calls. Each test therefore
 * creates the service itself from the recorded intent, and it calls destroy to run teardown.
 * Values set through AppSettings persist in the test app's storage for the rest of that test.
 */
package jp.quatenex.camera.party;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;

import helper.AppSettings;
import jp.quatenex.camera.party.data.NotificationIds;
import jp.quatenex.camera.party.data.PhotoDatabase;
import jp.quatenex.camera.party.service.FloatingCameraService;
import jp.quatenex.camera.party.service.SecretVideoRecordService;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void floatingCameraStartsOnceOverlayPermissionIsGranted() {
        // Overlay permission starts out denied, so the button must ask for it instead of starting
        // the service.
        ShadowSettings.setCanDrawOverlays(false);
        DashBoardActivity dash = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        dash.btnFloatingCamera.performClick();
        ShadowActivity.IntentForResult ask = shadowOf(dash).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.getAction());
        // The result code is RESULT_CANCELED in both calls. The activity is therefore expected to
        // decide by checking the overlay permission again, not by the result code. With the
        // permission still denied, no service may start.
        dash.onActivityResult(ask.requestCode, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(app).getNextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        dash.onActivityResult(ask.requestCode, Activity.RESULT_CANCELED, null);
        assertEquals(FloatingCameraService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void floatingCameraTakesPhotoIntoGalleryAndStops() {
        File folder = new File(app.getFilesDir(), "photos");
        // The save folder is placed under the files directory so that the parent of the saved
        // photo's path can be compared with it exactly.
        new AppSettings(app).setSaveFolder(folder.getPath());
        ShadowSettings.setCanDrawOverlays(true);
        DashBoardActivity dash = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        dash.btnFloatingCamera.performClick();
        // The service is created from the intent the click recorded. create() runs onCreate, which
        // is expected to post the FLOATING_CAMERA notification and add the overlay view.
        ServiceController<FloatingCameraService> service =
                Robolectric.buildService(FloatingCameraService.class, shadowOf(app).getNextStartedService()).create();
        assertNotNull(shadowOf(notifications).getNotification(NotificationIds.FLOATING_CAMERA));

        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // This takes the most recently added window view as the capture button, so it relies on
        // the service adding that view last.
        View button = windowManager.getViews().get(windowManager.getViews().size() - 1);
        button.performClick();
        PhotoDatabase database = new PhotoDatabase(app);
        database.open();
        Cursor photos = database.getPhotos();
        // The capture is expected to finish during the click, because the database is read with no
        // idling. Column 0 of the first row holds the photo's file path.
        assertTrue(photos.moveToFirst());
        assertEquals(folder.getPath(), new File(photos.getString(0)).getParent());
        assertTrue(new File(photos.getString(0)).exists());
        photos.close();
        database.close();

        // A second click on the same button is a toggle that stops the service. The notification
        // must already be gone at that point, before onDestroy runs.
        dash.btnFloatingCamera.performClick();
        assertEquals(FloatingCameraService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertNull(shadowOf(notifications).getNotification(NotificationIds.FLOATING_CAMERA));
        // Robolectric does not run onDestroy on stopService, so destroy is called here. It must
        // clear the static instance and remove the overlay view.
        service.destroy();
        assertNull(FloatingCameraService.instance);
        assertFalse(windowManager.getViews().contains(button));
    }

    /**
     * Returns the created service when the click started one, or null when it stopped recording
     * instead. In both cases VideoRecorderActivity must finish already during onCreate.
     */
    private ServiceController<SecretVideoRecordService> toggleRecording(DashBoardActivity dash) {
        dash.btnRecordVideo.performClick();
        assertTrue(Robolectric.buildActivity(VideoRecorderActivity.class, shadowOf(app).getNextStartedActivity()).create().get().isFinishing());
        Intent started = shadowOf(app).getNextStartedService();
        return started == null ? null : Robolectric.buildService(SecretVideoRecordService.class, started).create();
    }

    @Test
    public void recordingTogglesAndDashboardLabelFollows() {
        DashBoardActivity dash = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        ServiceController<SecretVideoRecordService> service = toggleRecording(dash);
        // The label change is posted to the main looper, so the looper is idled before the text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.n_record_video_stop), dash.txtVideoRecord.getText().toString());
        Notification notification = shadowOf(notifications).getNotification(NotificationIds.RECORD_VIDEO);
        // With default settings, the notification title is expected to be the app name.
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle());

        // The second toggle must start no service. The following line then checks that the click
        // recorded a stop.
        assertNull(toggleRecording(dash));
        assertEquals(SecretVideoRecordService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        // This idles again so the posted label reset runs after onDestroy.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(SecretVideoRecordService.instance);
        assertEquals(app.getString(R.string.n_record_video), dash.txtVideoRecord.getText().toString());
        assertNull(shadowOf(notifications).getNotification(NotificationIds.RECORD_VIDEO));
    }

    @Test
    public void customRecordingNotificationKeepsDontStop() {
        AppSettings settings = new AppSettings(app);
        settings.setCustomNotificationEnabled(true);
        settings.setDontStop(true);
        settings.setNotificationTitle("Music");
        // The service is built directly with no intent, so only its onCreate path is exercised.
        ServiceController<SecretVideoRecordService> service = Robolectric.buildService(SecretVideoRecordService.class).create();
        Notification notification = shadowOf(notifications).getNotification(NotificationIds.RECORD_VIDEO);
        assertEquals("Music", shadowOf(notification).getContentTitle());
        // assertEquals on the whole flags field means FLAG_ONGOING_EVENT is set and no other flag
        // is.
        assertEquals(Notification.FLAG_ONGOING_EVENT, notification.flags);
        service.destroy();
    }
}
