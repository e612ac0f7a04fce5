// Stand-in for the rating dialog library (see README): a small screen that asks the user to rate
// the app and returns RESULT_OK with the int extra RESULT_BUTTON_EXTRA, 1 for no thanks and 2 for
// rate now.
package com.kimcy929.ratingdialoglib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RatingActivity extends Activity {

    public static Intent createIntent(Context context, int iconRes, String appName) {
        return new Intent(context, RatingActivity.class)
                .putExtra("icon", iconRes)
                .putExtra("appName", appName);
    }

    private void addButton(LinearLayout layout, String text, final int result) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("RESULT_BUTTON_EXTRA", result));
                finish();
            }
        });
        layout.addView(button);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView icon = new ImageView(this);
        icon.setImageResource(getIntent().getIntExtra("icon", 0));
        layout.addView(icon);
        TextView question = new TextView(this);
        question.setText("Do you enjoy " + getIntent().getStringExtra("appName") + "? Please rate it.");
        layout.addView(question);
        addButton(layout, "No thanks", 1);
        addButton(layout, "Rate now", 2);
        setContentView(layout);
    }

}
