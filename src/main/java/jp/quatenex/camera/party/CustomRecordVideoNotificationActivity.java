package jp.quatenex.camera.party;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import helper.AdHelper;
import helper.AppSettings;
import helper.NetworkUtil;
import jp.quatenex.camera.party.customview.TintImageView;

/**
 * Settings screen for the recording notification. It covers the enable flag, the don't-stop flag,
 * the title, the content and the small icon, all kept in AppSettings, plus a preview button.
 */
public class CustomRecordVideoNotificationActivity extends AppCompatActivity {

	@Bind(R.id.btnEnableCustomNotification)
	SwitchCompat btnEnableCustomNotification;

	@Bind(R.id.btnDontStop)
	LinearLayout btnDontStop;

	@Bind(R.id.btnSwitchDontStop)
	SwitchCompat btnSwitchDontStop;

	@Bind(R.id.btnTitle)
	LinearLayout btnTitle;

	@Bind(R.id.txtTitle)
	TextView txtTitle;

	@Bind(R.id.btnContent)
	LinearLayout btnContent;

	@Bind(R.id.txtContent)
	TextView txtContent;

	@Bind(R.id.btnSmallIcon)
	LinearLayout btnSmallIcon;

	@Bind(R.id.imgSmallIcon)
	TintImageView imgSmallIcon;

	@Bind(R.id.btnPreview)
	LinearLayout btnPreview;

	AppSettings settings;

	Resources resources;

	private AdHelper adHelper;

	/**
	 * Display title
	 */
	final void updateTitleText() {
		txtTitle.setText(settings.getNotificationTitle());
	}

	/**
	 * Display content
	 */
	final void updateContentText() {
		txtContent.setText(settings.getNotificationContent());
	}

	/**
	 * Display small icon
	 */
	final void updateSmallIcon() {
		imgSmallIcon.setImageResource(settings.getNotificationSmallIcon());
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.btnDontStop:
					// A tap on the row flips the switch by hand. The setting and the switch are
					// kept in step here, not by a switch listener.
					boolean isDontStop = !btnSwitchDontStop.isChecked();
					settings.setDontStop(isDontStop);
					btnSwitchDontStop.setChecked(isDontStop);
					break;

				case R.id.btnTitle:
				case R.id.btnContent:
					startActivity(new Intent(CustomRecordVideoNotificationActivity.this,
							CustomRecordEditNotificationActivity.class));
					break;

				case R.id.btnSmallIcon:

					startActivity(new Intent(CustomRecordVideoNotificationActivity.this, IconPackChooserActivity.class));
					break;

				case R.id.btnPreview:
					NotificationManager notificationManager = (NotificationManager) getApplicationContext()
							.getSystemService(Context.NOTIFICATION_SERVICE);

					// The preview always posts with ID 1, so repeated previews replace the same
					// notification.
					int NOTIFICATION_ID = 1;
					NotificationCompat.Builder builder = new NotificationCompat.Builder(
							CustomRecordVideoNotificationActivity.this);
					builder.setContentTitle(settings.getNotificationTitle()).setContentText(settings.getNotificationContent())
							.setSmallIcon(settings.getNotificationSmallIcon()).setColor(resources.getColor(R.color.notification_red_custom))
							.setAutoCancel(false);
					Notification notification = builder.build();

					// flags is assigned, not OR-ed, so any flags set by the builder are replaced.
					// Ongoing keeps the preview from being swiped away, and auto-cancel removes it
					// when tapped.
					if (settings.isDontStop()) {
						notification.flags = Notification.FLAG_ONGOING_EVENT;
					} else {
						notification.flags = Notification.FLAG_AUTO_CANCEL;
					}

					notificationManager.notify(NOTIFICATION_ID, notification);

					break;
			}
		}
	};

	private void releaseAdHelper() {
		if (adHelper != null) {
			adHelper.release();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Shows what the edit and icon pack screens saved while this one was hidden.
		updateTitleText();
		updateContentText();
		updateSmallIcon();
	}

	@Override
	protected void onDestroy() {
		releaseAdHelper();
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_record_video_notification);
		ButterKnife.bind(this);

		settings = new AppSettings(getApplicationContext());
		resources = getResources();

		// Init & change status of switch button
		btnEnableCustomNotification.setChecked(settings.isCustomNotificationEnabled());
		btnSwitchDontStop.setChecked(settings.isDontStop());

		updateTitleText();
		updateContentText();
		updateSmallIcon();

		btnEnableCustomNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				settings.setCustomNotificationEnabled(isChecked);
			}
		});

		btnDontStop.setOnClickListener(clickListener);
		btnContent.setOnClickListener(clickListener);
		btnTitle.setOnClickListener(clickListener);
		btnSmallIcon.setOnClickListener(clickListener);
		btnPreview.setOnClickListener(clickListener);

		// Ads load only when they are not removed and the device is online. Otherwise adHelper
		// stays null.
		if (!new AppSettings(this).isAdsRemoved() && NetworkUtil.isConnected(getApplication())) {
			adHelper = new AdHelper(this);
			adHelper.loadAds();
		}

	}
}
