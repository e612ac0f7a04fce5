package jp.quatenex.camera.party;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import helper.AppSettings;

/**
 * The launcher: a PIN pad that opens the dashboard when the PIN kept in AppSettings is typed.
 */
public class LoginActivity extends AppCompatActivity {

	final StringBuilder passwordInput = new StringBuilder();
	TextView passwordView;
	String password;

	Button btnLogin;
	Button btnDelete;
	Button btnDigit0;
	Button btnDigit1;
	Button btnDigit2;
	Button btnDigit3;
	Button btnDigit4;
	Button btnDigit5;
	Button btnDigit6;
	Button btnDigit7;
	Button btnDigit8;
	Button btnDigit9;

	private final PinPadListener pinPadListener = new PinPadListener(this);

	private Button bindButton(int id) {
		Button button = (Button) findViewById(id);
		button.setOnClickListener(pinPadListener);
		return button;
	}

	final void appendDigit(int digit) {
		passwordInput.append(digit);
		passwordView.setText(passwordInput);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		passwordView = (TextView) findViewById(R.id.passwordView);
		btnLogin = bindButton(R.id.btnLogin);
		btnDelete = bindButton(R.id.btnDelete);
		btnDelete.setOnLongClickListener(new PasswordClearListener(this));
		btnDigit0 = bindButton(R.id.btnDigit0);
		btnDigit1 = bindButton(R.id.btnDigit1);
		btnDigit2 = bindButton(R.id.btnDigit2);
		btnDigit3 = bindButton(R.id.btnDigit3);
		btnDigit4 = bindButton(R.id.btnDigit4);
		btnDigit5 = bindButton(R.id.btnDigit5);
		btnDigit6 = bindButton(R.id.btnDigit6);
		btnDigit7 = bindButton(R.id.btnDigit7);
		btnDigit8 = bindButton(R.id.btnDigit8);
		btnDigit9 = bindButton(R.id.btnDigit9);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read again each time, so a PIN just set in the settings holds at once.
		password = new AppSettings(this).getPassword();
	}
}
