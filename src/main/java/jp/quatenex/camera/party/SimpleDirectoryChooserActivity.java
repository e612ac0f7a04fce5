package jp.quatenex.camera.party;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import helper.AppSettings;

/**
 * Chooses the folder where photos and videos are saved: lists the folders under the current one,
 * which starts as the saved folder; ".." goes up a level.
 */
public class SimpleDirectoryChooserActivity extends AppCompatActivity {

	File currentFolder;
	private final List<String> entries = new ArrayList<>();
	private ArrayAdapter<String> entriesAdapter;
	private TextView txtCurrentFolder;
	private final Handler handler = new Handler(new DirectoryChooserMessageHandler(this));

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_directory_chooser);
		txtCurrentFolder = (TextView) findViewById(R.id.txtCurrentFolder);
		entriesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, entries);
		ListView listFolders = (ListView) findViewById(R.id.listFolders);
		listFolders.setAdapter(entriesAdapter);
		listFolders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String name = entries.get(position);
				showFolder("..".equals(name) ? currentFolder.getParentFile() : new File(currentFolder, name));
			}
		});
		findViewById(R.id.btnChooseFolder).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// arg1 1 marks a chosen folder for DirectoryChooserMessageHandler.
				handler.obtainMessage(0, 1, 0, currentFolder.getPath()).sendToTarget();
			}
		});
		showFolder(new File(new AppSettings(this).getSaveFolder()));
	}

	private void showFolder(File folder) {
		currentFolder = folder;
		txtCurrentFolder.setText(folder.getPath());
		entries.clear();
		if (folder.getParentFile() != null) {
			entries.add("..");
		}
		File[] children = folder.listFiles();
		if (children != null) {
			Arrays.sort(children);
			for (File child : children) {
				if (child.isDirectory()) {
					entries.add(child.getName());
				}
			}
		}
		entriesAdapter.notifyDataSetChanged();
	}

	final void selectDirectory(String path) {
		new AppSettings(this).setSaveFolder(path);
		finish();
	}
}
