package jp.quatenex.camera.party;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import jp.quatenex.camera.party.service.SecretVideoRecordService;

/**
 * Shows nothing: starts the recording service when it is not running, else stops it.
 */
public class VideoRecorderActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent service = new Intent(this, SecretVideoRecordService.class);
		if (SecretVideoRecordService.instance == null) {
			startService(service);
		} else {
			stopService(service);
		}
		finish();
	}
}
