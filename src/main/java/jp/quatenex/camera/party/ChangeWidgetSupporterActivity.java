package jp.quatenex.camera.party;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.kimcy92.buttontextview.ButtonTextView;

import helper.AdHelper;
import helper.AppSettings;
import helper.NetworkUtil;
import jp.quatenex.camera.party.service.FloatingCameraService;
import jp.quatenex.camera.party.storage.IconLoader;
import jp.quatenex.camera.party.widget.QuickCameraAppWidget;
import jp.quatenex.camera.party.widget.SecretVideoRecorderAppWidget;

/**
 * Lets the user pick the icon for the photo widget, the video widget or the floating camera
 * button, chosen by widgetType from the launching intent. Each choice is saved through IconLoader
 * under a per-type key and shown in the preview.
 */
public class ChangeWidgetSupporterActivity extends BaseActivity {

	// 0: photo widget icon, 1: video widget icon, 2: floating icon
	int widgetType = 0;
	/**
	 * Request code for the gallery pick. The icon pack chooser is started with 8, so the two codes
	 * must stay different.
	 */
	private final int REQUEST_PICK_FROM_GALLERY = 0;

	@Bind(R.id.btnSelectIconGallery)
	ButtonTextView btnSelectIconGallery;

	@Bind(R.id.btnSelectIconPack)
	ButtonTextView btnSelectIconPack;

	@Bind(R.id.btnSelectDefault)
	ButtonTextView btnSelectDefault;

	@Bind(R.id.imgIconPreview)
	ImageView imgIconPreview;

	private IconLoader iconStore;
	private AdHelper adHelper;

	/**
	 * Computes a sample size so that the decoded image fits the requested size.
	 */
	private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		// Stays 1 when the image already fits in both dimensions, so small images are decoded at
		// full size.
		if (height > reqHeight || width > reqWidth) {

			// Calculate ratios of height and width to requested height and
			// width
			final int heightRatio = Math.round((float) height / (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);

			// The smaller ratio keeps both sides close to or above the requested size. Example:
			// 2000x1500 against 512x512 gives widthRatio round(3.91)=4 and heightRatio
			// round(2.93)=3, so 3 is used. BitmapFactory may round this down to a power of two,
			// giving 1000x750.
			inSampleSize = Math.min(heightRatio, widthRatio);

		}
		return inSampleSize;
	}

	/**
	 * Decodes an image file scaled down towards the requested size.
	 */
	private Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {

		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// This bounds-only pass fills outWidth and outHeight without allocating pixels. If the
		// file cannot be decoded they stay -1, the sample size stays 1 and the second decode
		// returns null, which the caller checks.
		BitmapFactory.decodeFile(path, options);

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * Apply logic for camera or video widget
	 * @param iconBitmap
	 */
	private void applyWidgetIcon(Bitmap iconBitmap){
		// Only types 0 and 1 save and push to a widget. Any other type only changes the preview.
		if (widgetType == 0) {
			iconStore.saveIcon(iconBitmap, "take_photo_icon");
			updateCameraWidget();
		} else if (widgetType == 1) {
			iconStore.saveIcon(iconBitmap, "record_video_icon");
			updateVideoWidget();
		}

		imgIconPreview.setImageBitmap(iconBitmap);
	}

	/**
	 * Apply logic for floating icon
	 * @param iconBitmap
	 */
	private void applyFloatingIcon(Bitmap iconBitmap){
		iconStore.saveIcon(iconBitmap, "floating_icon");
		imgIconPreview.setImageBitmap(iconBitmap);

		// A running floating service is refreshed. None is started here.
		if (FloatingCameraService.instance != null) {
			FloatingCameraService.instance.refreshIcon();
		}
	}

	private void releaseAdHelper() {
		if (adHelper != null) {
			adHelper.release();
		}
	}

	/**
	 * Set action bar title
	 */
	private void updateActionBarTitle() {
		ActionBar action = getSupportActionBar();
		if (widgetType == 0) {
			action.setTitle(getResources().getString(R.string.take_photo_icon));
		} else if (widgetType == 1) {
			action.setTitle(getResources().getString(R.string.video_recorder_icon));
		} else if (widgetType == 2) {
			action.setTitle(getResources().getString(R.string.n_change_floating_icon));
		}
	}

	/** Read widget type */
	private void readWidgetType() {

		// Read data widget type
		// Defaults to 0 (photo widget) when the extra is absent. The same key carries widgetType
		// on to the icon pack chooser.
		widgetType = getIntent().getIntExtra("REQUEST_CHANGE_WIDGET_ICON", 0);
	}

	/** Load & display preview icon */
	private void loadPreviewIcon() {

		if (widgetType == 0) {
			Bitmap iconBitmap = iconStore.loadIcon("take_photo_icon");

			if (iconBitmap == null) {
				imgIconPreview.setImageResource(R.drawable.ic_photo_widget);
			} else {
				imgIconPreview.setImageBitmap(iconBitmap);
			}
		} else if (widgetType == 1) {
			Bitmap iconBitmap = iconStore.loadIcon("record_video_icon");
			if (iconBitmap == null) {
				imgIconPreview.setImageResource(R.drawable.ic_video_widget);
            } else {
				imgIconPreview.setImageBitmap(iconBitmap);
			}
		} else if (widgetType == 2) {
			Bitmap iconBitmap = iconStore.loadIcon("floating_icon");
			if (iconBitmap == null) {
				imgIconPreview.setImageResource(R.mipmap.ic_floating_camera);
			} else {
				imgIconPreview.setImageBitmap(iconBitmap);
			}
		}
	}

	/**
	 * Update camera widget after change icon
	 */
	private void updateCameraWidget() {
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
		// Updates every instance of the provider through its ComponentName. Nothing is pushed when
		// the stored icon cannot be loaded.
		RemoteViews views = new RemoteViews(getPackageName(), R.layout.quick_camera_app_widget);
		ComponentName name = new ComponentName(this, QuickCameraAppWidget.class);

		Bitmap iconBitmap = iconStore.loadIcon("take_photo_icon");
		if (iconBitmap != null) {
			views.setImageViewBitmap(R.id.camWidgetWidget, iconBitmap);
			appWidgetManager.updateAppWidget(name, views);
		}
	}

	/**
	 * Update video widget after change icon
	 */
	private void updateVideoWidget() {
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
		RemoteViews views = new RemoteViews(getPackageName(), R.layout.secret_video_recorder_app_widget);
		ComponentName name = new ComponentName(this, SecretVideoRecorderAppWidget.class);

		Bitmap iconBitmap = iconStore.loadIcon("record_video_icon");
		if (iconBitmap != null) {
			views.setImageViewBitmap(R.id.camVideoWidgetWidget, iconBitmap);
			appWidgetManager.updateAppWidget(name, views);
		}
	}

	/** Show intent for choose image from gallery */
	final void pickImageFromGallery() {
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK_FROM_GALLERY);
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			switch (v.getId()) {
				case R.id.btnSelectDefault:
					if (widgetType == 0) {
						// The bundled default is saved under the same key as a custom icon, so
						// widgets and the preview read it like any other choice.
						Bitmap defaultIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_photo_widget);
						iconStore.saveIcon(defaultIcon, "take_photo_icon");
						updateCameraWidget();
						imgIconPreview.setImageBitmap(defaultIcon);
					} else if (widgetType == 1) {
						Bitmap defaultIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_video_widget);
						iconStore.saveIcon(defaultIcon, "record_video_icon");
						updateVideoWidget();
						imgIconPreview.setImageBitmap(defaultIcon);
					} else if (widgetType == 2) {
						Bitmap defaultIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_floating_camera);
						iconStore.saveIcon(defaultIcon, "floating_icon");
						imgIconPreview.setImageBitmap(defaultIcon);

						if (FloatingCameraService.instance != null) {
							FloatingCameraService.instance.refreshIcon();
						}
					}

					break;

				case R.id.btnSelectIconGallery:
					pickImageFromGallery();
					break;
				case R.id.btnSelectIconPack:
					Intent changeWidgetIntent = new Intent(ChangeWidgetSupporterActivity.this,
							IconPackChooserActivity.class);
					changeWidgetIntent.putExtra("REQUEST_CHANGE_WIDGET_ICON", widgetType);
					// request code of the icon pack chooser
					startActivityForResult(changeWidgetIntent, 8);
					break;
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 8) {
			if (resultCode == RESULT_OK) {
				// The chosen icon comes back as a Bitmap extra named "icon". A missing extra
				// changes nothing.
				Bitmap iconBitmap = data.getParcelableExtra("icon");
				if (iconBitmap != null) {
					switch (widgetType) {
						case 0:
						case 1:
							applyWidgetIcon(iconBitmap);
							break;
						case 2:
							applyFloatingIcon(iconBitmap);
							break;
					}
				}
			}
		} else if (requestCode == REQUEST_PICK_FROM_GALLERY) {
			if (resultCode == RESULT_OK) {
				Uri selectedImage = data.getData();
				try {
					// Get file path of image
					String[] filePathColumn = {MediaStore.Images.Media.DATA};
					Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
					if (cursor != null) {
						String filePath;
						try {
							cursor.moveToFirst();
							filePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
						} finally {
							cursor.close();
						}

						// Caps the decode near 512x512 so a large photo is not loaded at full
						// resolution.
						Bitmap iconBitmap = decodeSampledBitmap(filePath, 512, 512);
						if (iconBitmap != null) {
							switch (widgetType) {
								case 0:
								case 1:
									applyWidgetIcon(iconBitmap);
									break;
								case 2:
									applyFloatingIcon(iconBitmap);
									break;
							}
						}
					}
				} catch (Exception ex) {
					Log.d(AppConstants.logTag, "Error get bitmap image from gallery: " + ex.getMessage());
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		releaseAdHelper();
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// widgetType must be read before updateActionBarTitle, which picks the title from it.
		readWidgetType();
		updateActionBarTitle();
		prepareActivity();
		setContentView(R.layout.activity_change_widget_supporter);
		ButterKnife.bind(this);

		// iconStore must exist before loadPreviewIcon and before any click handler runs.
		iconStore = new IconLoader(getApplication());

		// Allow choose image from gallery
		btnSelectIconGallery.setOnClickListener(clickListener);

		// Allow choose image from icon pack
		btnSelectIconPack.setOnClickListener(clickListener);

		btnSelectDefault.setOnClickListener(clickListener);

		loadPreviewIcon();

		// Ads load only when they are not removed and the device is online. Otherwise adHelper
		// stays null, which releaseAdHelper allows for.
		if (!new AppSettings(this).isAdsRemoved() && NetworkUtil.isConnected(getApplication())) {
			adHelper = new AdHelper(this);
			adHelper.loadAds();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home button releases ads and finishes, the same as back.
		if (item.getItemId() == android.R.id.home) {
			releaseAdHelper();
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

}
