package jp.quatenex.camera.party;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class SupportActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView supportText = new TextView(this);
		supportText.setPadding(32, 32, 32, 32);
		supportText.setText(R.string.support_text);
		setContentView(supportText);
	}
}
