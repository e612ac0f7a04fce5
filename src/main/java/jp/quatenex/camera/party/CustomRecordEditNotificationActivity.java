package jp.quatenex.camera.party;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import helper.AppSettings;

/**
 * Edits the recording notification's title and content.
 */
public class CustomRecordEditNotificationActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_record_edit_notification);
		final AppSettings settings = new AppSettings(this);
		final EditText editTitle = (EditText) findViewById(R.id.editTitle);
		final EditText editContent = (EditText) findViewById(R.id.editContent);
		editTitle.setText(settings.getNotificationTitle());
		editContent.setText(settings.getNotificationContent());

		findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				settings.setNotificationTitle(editTitle.getText().toString());
				settings.setNotificationContent(editContent.getText().toString());
				finish();
			}
		});
	}
}
