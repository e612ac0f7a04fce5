package jp.quatenex.camera.party;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import helper.AppSettings;

/**
 * The settings menu: the login PIN, and rows that open the other settings screens.
 */
public class SettingActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		final EditText editPin = (EditText) findViewById(R.id.editPin);
		findViewById(R.id.btnSavePin).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AppSettings(SettingActivity.this).setPassword(editPin.getText().toString());
				Toast.makeText(SettingActivity.this, R.string.pin_saved, Toast.LENGTH_SHORT).show();
			}
		});

		// Rows as in R.array.setting_rows: the recording notification, the three icons (types 0
		// to 2 of ChangeWidgetSupporterActivity), then the save folder.
		((ListView) findViewById(R.id.listSettings)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position == 0) {
					startActivity(new Intent(SettingActivity.this, CustomRecordVideoNotificationActivity.class));
				} else if (position <= 3) {
					startActivity(new Intent(SettingActivity.this, ChangeWidgetSupporterActivity.class)
							.putExtra("REQUEST_CHANGE_WIDGET_ICON", position - 1));
				} else {
					startActivity(new Intent(SettingActivity.this, SimpleDirectoryChooserActivity.class));
				}
			}
		});
	}
}
