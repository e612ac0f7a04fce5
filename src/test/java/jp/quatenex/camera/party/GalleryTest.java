/*
 * Robolectric tests for the gallery's photo list, its tap and long-press selection, delete, upload
 * and pull-to-refresh. Setup writes two photo files and three database rows, one of them for a
 * missing file, and then opens the activity and idles until the load is delivered. Touches are
 * synthesized on recycler children, and actions go straight to the action-mode callback. Each step
 * is followed by an idle of one second of main-looper time.
 */
package jp.quatenex.camera.party;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import jp.quatenex.camera.party.data.PhotoDatabase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private File first;
    private File second;
    private GalleryActivity gallery;

    /**
     * Each file holds its own name as bytes, so the two photos differ and an uploaded copy can be
     * compared byte for byte.
     */
    private File photo(String name) throws IOException {
        return Files.write(new File(app.getFilesDir(), name).toPath(), name.getBytes()).toFile();
    }

    @Before
    public void openGallery() throws IOException {
        // Background work runs at once; its results still wait for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        first = photo("first.jpg");
        second = photo("second.jpg");
        PhotoDatabase database = new PhotoDatabase(app);
        database.open();
        database.insertPhoto(first.getPath());
        // A row whose file does not exist sits between the two real ones. Loading must drop it
        // from the list and from the database, leaving [first, second] and two rows.
        database.insertPhoto(new File(app.getFilesDir(), "gone.jpg").getPath());
        database.insertPhoto(second.getPath());
        database.close();
        gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        idle();
    }

    private void idle() {
        // Advancing the clock by one second is longer than the platform's long-press timeout. This
        // lets touch produce a long press, and it also lets pending posts and background results
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The position is a child index of the recycler, not an adapter position. With only two
     * photos, both are laid out and the two match.
     */
    private void touch(int position, boolean longPress) {
        View child = gallery.recyclerView.getChildAt(position);
        float x = child.getX() + 1;
        float y = child.getY() + 1;
        long now = SystemClock.uptimeMillis();
        // The touch lands one pixel inside the child's top-left corner.
        gallery.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            idle();
        }
        // The up event reuses the down time, so the view sees one gesture. For a long press, the
        // clock has moved on by one second in between.
        gallery.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private void chooseAction(int itemId) {
        gallery.onActionItemClicked(gallery.actionMode, gallery.actionMode.getMenu().findItem(itemId));
        idle();
    }

    @Test
    public void loadDropsRowsOfMissingFiles() {
        assertEquals(Arrays.asList(first.getPath(), second.getPath()), gallery.photoPaths);
        assertEquals(2, gallery.recyclerView.getAdapter().getItemCount());
        assertFalse(gallery.swipeRefresh.isRefreshing());
        PhotoDatabase database = new PhotoDatabase(app);
        database.open();
        Cursor rows = database.getPhotos();
        assertEquals(2, rows.getCount());
        rows.close();
        database.close();
    }

    @Test
    public void tapOpensPhotoAndLongPressSelects() {
        // The gallery's onClick is called directly with a null view.
        gallery.onClick(null);
        touch(1, false);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
        assertEquals(second.getPath(), view.getData().getPath());

        // A long press on item 1 starts selection, and a tap on item 0 then adds to it instead of
        // opening the photo.
        touch(1, true);
        touch(0, false);
        // Item 1 was selected first, yet the list reads [0, 1], so selected items are expected in
        // ascending order. The title shows the count.
        assertEquals(Arrays.asList(0, 1), gallery.adapter.getSelectedItems());
        assertEquals("2", gallery.actionMode.getTitle());
        // Tapping each item again unselects it. Once nothing is selected, the action mode must
        // end, and none of these taps may open a photo.
        touch(0, false);
        touch(1, false);
        assertNull(gallery.actionMode);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private void confirmDelete(int button) {
        // The delete action must show a confirmation dialog. The chosen button on that dialog is
        // then clicked.
        chooseAction(R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void deleteRemovesConfirmedFilesAndRows() {
        touch(0, true);
        confirmDelete(DialogInterface.BUTTON_POSITIVE);
        assertFalse(first.exists());
        assertEquals(Collections.singletonList(second.getPath()), gallery.photoPaths);
        assertEquals(1, gallery.adapter.getItemCount());
        assertNull(gallery.actionMode);
        // Reloading from the database proves that the deleted photo's row is gone, not just its
        // list entry.
        gallery.loadPhotos();
        idle();
        assertEquals(Collections.singletonList(second.getPath()), gallery.photoPaths);
    }

    @Test
    public void cancelledDeleteKeepsFilesAndClearsSelection() {
        touch(1, true);
        // Cancelling must keep both files and both paths, end the action mode, and clear the
        // selection.
        confirmDelete(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(second.exists());
        assertEquals(2, gallery.photoPaths.size());
        assertNull(gallery.actionMode);
        assertEquals(0, gallery.adapter.getSelectedCount());
    }

    @Test
    public void uploadCopiesSelectedPhotosToDriveFolder() throws IOException {
        touch(1, true);
        chooseAction(R.id.action_upload);
        // The copy is expected in a folder under the files directory named by the app_name string,
        // keeping the photo's file name.
        File uploaded = new File(new File(app.getFilesDir(), app.getString(R.string.app_name)), second.getName());
        assertArrayEquals(Files.readAllBytes(second.toPath()), Files.readAllBytes(uploaded.toPath()));
        // Only the selected photo may be copied.
        assertEquals(1, uploaded.getParentFile().list().length);
        assertEquals(app.getString(R.string.done_upload), ShadowToast.getTextOfLatestToast());
        assertNull(gallery.actionMode);
    }

    @Test
    public void vanishedFilesAreKeptByDeleteAndSkippedByUpload() {
        touch(0, true);
        touch(1, false);
        // The second file is removed on disk after both photos are selected, so the action runs on
        // a file that no longer exists.
        assertTrue(second.delete());
        chooseAction(R.id.action_upload);
        // Upload reports failure, yet it still copies the first photo.
        assertEquals(app.getString(R.string.upload_failed), ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[]{first.getName()}, new File(app.getFilesDir(), app.getString(R.string.app_name)).list());
        // The upload ended the action mode, so both items are selected again before deleting.
        touch(0, true);
        touch(1, false);
        confirmDelete(DialogInterface.BUTTON_POSITIVE);
        assertFalse(first.exists());
        // The photo whose file vanished stays in the list after delete, and only the first one is
        // removed.
        assertEquals(Collections.singletonList(second.getPath()), gallery.photoPaths);
    }

    @Test
    public void refreshEndsSelectionAndReloads() throws Exception {
        touch(0, true);
        assertNotNull(gallery.actionMode);
        assertTrue(second.delete());
        // The refresh listener is reached by reflection to fire a refresh the way a swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(gallery.swipeRefresh)).onRefresh();
        // Right after onRefresh, the list still has both paths, so the reload is expected to
        // arrive only after idling.
        assertEquals(2, gallery.photoPaths.size());
        idle();
        assertNull(gallery.actionMode);
        // After the reload, the row for the deleted second file is dropped and only the first
        // remains.
        assertEquals(Collections.singletonList(first.getPath()), gallery.photoPaths);
    }
}
