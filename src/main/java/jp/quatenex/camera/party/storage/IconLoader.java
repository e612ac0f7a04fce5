/*
 * Saves and loads icon bitmaps as PNG files in the app's private files directory, with one file
 * per key. The path for a key is always built by iconFile, so saveIcon and loadIcon use the same
 * file. The widgets and tests read icons back through loadIcon.
 */
package jp.quatenex.camera.party.storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.quatenex.camera.party.AppConstants;

/**
 * Keeps the chosen icons as PNG files in the app's private files, one a key.
 */
public class IconLoader {

    /**
     * Used only to find the files directory each time a path is built.
     */
    private final Context context;

    public IconLoader(Context context) {
        this.context = context;
    }

    private File iconFile(String key) {
        return new File(context.getFilesDir(), key + ".png");
    }

    /**
     * Overwrites any icon already saved under the key. A write failure is only logged, so callers
     * cannot tell whether the save succeeded.
     */
    public void saveIcon(Bitmap bitmap, String key) {
        try (FileOutputStream out = new FileOutputStream(iconFile(key))) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.d(AppConstants.logTag, "Error save icon: " + e.getMessage());
        }
    }

    /** The icon saved under key, or null when there is none. */
    public Bitmap loadIcon(String key) {
        File file = iconFile(key);
        // The existence check gives null for a key that was never saved. BitmapFactory also
        // returns null when the file cannot be decoded.
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

}
