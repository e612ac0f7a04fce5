package jp.quatenex.camera.party;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

	/**
	 * Shows the action bar's up button. Subclasses handle it as android.R.id.home.
	 */
	protected void prepareActivity() {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}
}
