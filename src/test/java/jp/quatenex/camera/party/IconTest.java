/*
 * Robolectric tests for ChangeWidgetSupporterActivity. They cover storing the default icon for the
 * photo widget, storing a gallery pick for the video widget, and storing an icon-pack choice for
 * the floating camera. Icons are checked through IconLoader, the activity's preview, the widget
 * views built by ShadowAppWidgetManager, and the overlay button of a created
 * FloatingCameraService. Gallery picks go through a fake media store provider that maps any query
 * to a file written by the test.
 */
package jp.quatenex.camera.party;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.quatenex.camera.party.service.FloatingCameraService;
import jp.quatenex.camera.party.storage.IconLoader;
import jp.quatenex.camera.party.widget.QuickCameraAppWidget;
import jp.quatenex.camera.party.widget.SecretVideoRecorderAppWidget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IconTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow creates widgets by running the provider's onUpdate, so the views it returns come
     * from showIcon.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    private final IconLoader icons = new IconLoader(app);

    /** The device's media store, which answers with one picture's file path. */
    public static class MediaStoreProvider extends ContentProvider {
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * The type extra selects the icon being changed: 0 for the photo widget, 1 for the video
     * widget and 2 for the floating camera, going by the keys these tests read back.
     */
    private ChangeWidgetSupporterActivity open(int type) {
        Intent intent = new Intent(app, ChangeWidgetSupporterActivity.class).putExtra("REQUEST_CHANGE_WIDGET_ICON", type);
        return Robolectric.buildActivity(ChangeWidgetSupporterActivity.class, intent).setup().get();
    }

    private Bitmap shown(View view, int imageId) {
        // The main looper is idled before reading, in case the image was posted. The drawable is
        // assumed to be a BitmapDrawable.
        shadowOf(Looper.getMainLooper()).idle();
        return ((BitmapDrawable) ((ImageView) view.findViewById(imageId)).getDrawable()).getBitmap();
    }

    @Test
    public void defaultIconIsStoredAndShownByPhotoWidget() {
        // No photo icon may exist before the default is chosen.
        assertNull(icons.loadIcon("take_photo_icon"));
        ChangeWidgetSupporterActivity activity = open(0);
        activity.btnSelectDefault.performClick();
        // The same pixel value is expected in the stored file, in the preview and in the widget,
        // which shows that all three show the default icon.
        assertEquals(0xFF1565C0, icons.loadIcon("take_photo_icon").getPixel(24, 24));
        assertEquals(0xFF1565C0, ((BitmapDrawable) activity.imgIconPreview.getDrawable()).getBitmap().getPixel(24, 24));
        int widget = widgets.createWidget(QuickCameraAppWidget.class, R.layout.quick_camera_app_widget);
        assertEquals(0xFF1565C0, shown(widgets.getViewFor(widget), R.id.camWidgetWidget).getPixel(24, 24));
        // The home item must finish the activity.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    private void pick(ChangeWidgetSupporterActivity activity, int width, int height) throws IOException {
        File picture = new File(app.getFilesDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blank PNG of the requested size is written, so only its dimensions matter to the
            // sampling.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaStoreProvider.path = picture.getPath();
        activity.btnSelectIconGallery.performClick();
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, request.getAction());
        // The returned uri lies under the external images uri. The activity is expected to resolve
        // it through the fake provider to the file path set above.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
    }

    @Test
    public void galleryPickIsSampledTowards512AndShownByVideoWidget() throws IOException {
        // The fake provider is registered only in this test, under the media store authority.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ChangeWidgetSupporterActivity activity = open(1);
        pick(activity, 2048, 1024);
        // Ratios 4 and 2: the smaller one is used.
        assertEquals(1024, icons.loadIcon("record_video_icon").getWidth());
        int widget = widgets.createWidget(SecretVideoRecorderAppWidget.class, R.layout.secret_video_recorder_app_widget);
        assertEquals(1024, shown(widgets.getViewFor(widget), R.id.camVideoWidgetWidget).getWidth());
        // A picture that fits is not sampled.
        pick(activity, 300, 200);
        // Both sides of a 300 by 200 picture are below 512, so the sample is 1 and the width stays
        // 300.
        assertEquals(300, icons.loadIcon("record_video_icon").getWidth());
    }

    @Test
    public void iconPackChoiceRefreshesFloatingCamera() {
        // The service is created first, so its overlay button exists and can be seen to change
        // without the service restarting.
        ServiceController<FloatingCameraService> service = Robolectric.buildService(FloatingCameraService.class).create();
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        ImageView button = (ImageView) windowManager.getViews().get(windowManager.getViews().size() - 1);
        ChangeWidgetSupporterActivity activity = open(2);
        activity.btnSelectIconPack.performClick();
        Intent request = shadowOf(app).getNextStartedActivity();
        IconPackChooserActivity chooser = Robolectric.buildActivity(IconPackChooserActivity.class, request).setup().get();
        // The grid is taken as the first child of the chooser's content root.
        GridView grid = (GridView) ((android.view.ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        grid.performItemClick(null, 1, 1);
        // The chooser's own result code and intent are passed back to the activity as its pick
        // result.
        shadowOf(activity).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        Bitmap stored = icons.loadIcon("floating_icon");
        assertEquals(0xFFEF6C00, stored.getPixel(24, 24));
        assertEquals(0xFFEF6C00, ((BitmapDrawable) activity.imgIconPreview.getDrawable()).getBitmap().getPixel(24, 24));
        // The overlay button must show the new icon at once, matching the stored file and the
        // preview.
        assertEquals(0xFFEF6C00, ((BitmapDrawable) button.getDrawable()).getBitmap().getPixel(24, 24));
        service.destroy();
    }
}
