package jp.quatenex.camera.party;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.DriveId;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.quatenex.camera.party.adapter.IconLoader;

/**
 * The photos the app has taken. A long press starts selection, which can be deleted or uploaded
 * to the cloud drive.
 */
public class GalleryActivity extends AppCompatActivity implements ActionMode.Callback {

	SwipeRefreshLayout swipeRefresh;
	RecyclerView recyclerView;
	IconLoader adapter;
	List<String> photoPaths;
	final SparseBooleanArray selectedItems = new SparseBooleanArray();
	final BitmapFactory.Options galleryOptions = new BitmapFactory.Options();
	ActionMode actionMode;
	List<String> uploadPaths;
	GoogleApiClient googleApiClient;
	DriveId folderDriveId;

	private GestureDetectorCompat gestureDetector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);
		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

		// Thumbnails are decoded at a quarter of each side.
		galleryOptions.inSampleSize = 4;

		gestureDetector = new GestureDetectorCompat(this, new GalleryGestureListener(this));
		recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
			@Override
			public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
				gestureDetector.onTouchEvent(e);
				return false;
			}
		});
		swipeRefresh.setOnRefreshListener(new GalleryRefreshListener(this));

		googleApiClient = new GoogleApiClient();
		folderDriveId = new DriveId(new File(getFilesDir(), getString(R.string.app_name)));

		loadPhotos();
	}

	@Override
	protected void onPause() {
		// A refresh indicator left spinning would stay frozen on the screen when it comes back.
		swipeRefresh.post(new GalleryStopRefreshRunnable(this));
		super.onPause();
	}

	final void loadPhotos() {
		new LoadPhotosTask(this).execute();
	}

	final void toggleSelection(int position) {
		adapter.toggleSelection(position);
		int count = adapter.getSelectedCount();
		if (count == 0) {
			actionMode.finish();
		} else {
			actionMode.setTitle(String.valueOf(count));
		}
	}

	/**
	 * A tap on a photo: toggles it in action mode, else opens it in a viewer. A tap between
	 * photos finds no view and does nothing.
	 */
	final void onClick(View view) {
		if (view == null) {
			return;
		}
		int position = recyclerView.getChildAdapterPosition(view);
		if (actionMode != null) {
			toggleSelection(position);
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(new File(photoPaths.get(position))), "image/*");
			startActivity(intent);
		}
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		mode.getMenuInflater().inflate(R.menu.menu_gallery, menu);
		return true;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		return false;
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		if (item.getItemId() == R.id.action_delete) {
			new AlertDialog.Builder(this)
					.setMessage(R.string.delete_confirm)
					.setPositiveButton(R.string.delete, new DeleteConfirmListener(this))
					.setNegativeButton(android.R.string.cancel, new ClearDialogListener(this))
					.show();
			return true;
		} else if (item.getItemId() == R.id.action_upload) {
			uploadPaths = new ArrayList<>();
			for (int position : adapter.getSelectedItems()) {
				uploadPaths.add(photoPaths.get(position));
			}
			new DriveUploadTask(this).execute();
			mode.finish();
			return true;
		}
		return false;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		adapter.clearSelections();
		actionMode = null;
	}
}
