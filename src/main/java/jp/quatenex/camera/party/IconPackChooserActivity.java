package jp.quatenex.camera.party;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import helper.AppSettings;

/**
 * A grid of the bundled icons. Started with the extra REQUEST_CHANGE_WIDGET_ICON it returns the
 * chosen icon as the Bitmap extra "icon"; else it sets the recording notification's small icon.
 */
public class IconPackChooserActivity extends AppCompatActivity {

	static final int[] ICONS = {R.drawable.ic_pack_1, R.drawable.ic_pack_2, R.drawable.ic_pack_3, R.drawable.ic_pack_4};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GridView grid = new GridView(this);
		grid.setNumColumns(4);
		List<Map<String, Integer>> icons = new ArrayList<>();
		for (int icon : ICONS) {
			icons.add(Collections.singletonMap("icon", icon));
		}
		grid.setAdapter(new SimpleAdapter(this, icons, android.R.layout.activity_list_item,
				new String[]{"icon"}, new int[]{android.R.id.icon}));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (getIntent().hasExtra("REQUEST_CHANGE_WIDGET_ICON")) {
					setResult(RESULT_OK, new Intent().putExtra("icon",
							BitmapFactory.decodeResource(getResources(), ICONS[position])));
				} else {
					new AppSettings(IconPackChooserActivity.this).setNotificationSmallIcon(ICONS[position]);
				}
				finish();
			}
		});
		setContentView(grid);
	}
}
