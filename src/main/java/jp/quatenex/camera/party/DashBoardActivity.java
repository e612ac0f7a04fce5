package jp.quatenex.camera.party;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.adjust.lib.util.CoreUtils;
import com.kimcy92.buttontextview.ButtonTextView;
import com.kimcy929.ratingdialoglib.RatingActivity;

import helper.AdHelper;
import helper.AppSettings;
import helper.NetworkUtil;
import helper.RateAppHelper;
import jp.quatenex.camera.party.service.FloatingCameraService;
import jp.quatenex.camera.party.service.SecretVideoRecordService;

/**
 * Main menu. Clicks go through DashBoardClickListener, the record button label follows the
 * recording state, and back may show a rating dialog first.
 */
public class DashBoardActivity extends AppCompatActivity {

	@Bind(R.id.btnSettings)
	RelativeLayout btnSettings;

	@Bind(R.id.btnGallery)
	RelativeLayout btnGallery;

	@Bind(R.id.btnSupport)
	RelativeLayout btnSupport;

	@Bind(R.id.btnRateApp)
	RelativeLayout btnRateApp;

	@Bind(R.id.btnFloatingCamera)
	RelativeLayout btnFloatingCamera;

	@Bind(R.id.btnRecordVideo)
	RelativeLayout btnRecordVideo;

	@Bind(R.id.txtVideoRecord)
	ButtonTextView txtVideoRecord;

	private Resources resources;
	private AdHelper adHelper;
	private AppSettings settings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_darsh_board);
		ButterKnife.bind(this);

		btnSettings.setOnClickListener(clickListener);
		btnGallery.setOnClickListener(clickListener);
		btnSupport.setOnClickListener(clickListener);
		btnFloatingCamera.setOnClickListener(clickListener);
		btnRecordVideo.setOnClickListener(clickListener);
		btnRateApp.setOnClickListener(clickListener);

		resources = getResources();
		settings = new AppSettings(this);

		// CoreUtils is initialised whenever ads are not removed. The ad helper is created only
		// when checkCountry passes and loads only when online, so adHelper can stay null.
		if (!settings.isAdsRemoved()) {
			CoreUtils.initialize(getApplicationContext());
			if (checkCountry()) {
				adHelper = new AdHelper(this);
				adHelper.init();
				if (NetworkUtil.isConnected(getApplication())) {
					adHelper.loadAds();
				}
			}
		}
	}

	final void refreshAdHelper() {
		if (checkCountry() && adHelper != null) {
			adHelper.release();
		}
	}

	/**
	 * Only a SIM country ISO code of exactly "cn" returns false.
	 */
	private boolean checkCountry() {
		if (DeviceInfoUtil.getSimCountryIso(this).equals("cn")) {
			Log.i("direction", "load fail");
			return false;
		} else {
			Log.i("direction", "load success");
			return true;
		}
	}

	final void showRecordStartLabel() {
		txtVideoRecord.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.big_ic_av_videocam),
				null, null);
		txtVideoRecord.setText(resources.getString(R.string.n_record_video));
	}

	final void showRecordStopLabel() {
		txtVideoRecord.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.big_ic_av_stop),
				null, null);
		txtVideoRecord.setText(resources.getString(R.string.n_record_video_stop));
	}

	// request code used when asking for the system overlay permission
	int overlayRequestCode = 7;

	private BroadcastReceiver statusReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("ACTION_RECORD_VIDEO_START".equals(action)) {
				showRecordStopLabel();

			} else if ("ACTION_RECORD_VIDEO_STOP".equals(action)) {
				showRecordStartLabel();
			}
		}
	};

	public View.OnClickListener clickListener = new DashBoardClickListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// On API 23 and above, FloatingCameraService starts only if overlay permission is granted
		// on return. Below 23 nothing is started here.
		if (requestCode == overlayRequestCode) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (Settings.canDrawOverlays(this)) {
					startService(new Intent(this, FloatingCameraService.class));
				}
			}
		} else if (requestCode == 10) {
			// Code 10 is the rating dialog from onBackPressed. Buttons 1 and 2 both mark the app
			// rated, and 2 also calls rateApp. The activity finishes whatever the result,
			// completing the back press.
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					int button = data.getIntExtra("RESULT_BUTTON_EXTRA", 0);
					if (button == 1) {
						settings.setRated(true);
					} else if (button == 2) {
						settings.setRated(true);
						new RateAppHelper(this).rateApp(getPackageName());
					}
				}
			}
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		if (!settings.isRated()) {
			if (NetworkUtil.isConnected(this)) {
				Intent startRatingActivity = RatingActivity.createIntent(this, R.mipmap.ic_launcher,
						getResources().getString(R.string.app_name));
				startActivityForResult(startRatingActivity, 10);
			} else {
				super.onBackPressed();
			}
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (adHelper != null) {
			// Assumes getBanner is non-null whenever adHelper exists.
			adHelper.getBanner().pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The label is set from whether the service instance exists, because broadcasts sent while
		// the receiver was unregistered are missed.
		if (SecretVideoRecordService.instance == null) {
			showRecordStartLabel();
		} else {
			showRecordStopLabel();
		}

		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_RECORD_VIDEO_START");
		filter.addAction("ACTION_RECORD_VIDEO_STOP");

		LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver, filter);

		if (adHelper != null) {
			adHelper.getBanner().resume();
		}
	}

	@Override
	protected void onStop() {
		// Unregisters the receiver that onResume registered, so it stops updating the label.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
		super.onStop();
	}
}
