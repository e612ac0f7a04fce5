package helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import jp.quatenex.camera.party.R;

/**
 * The app's settings, kept in SharedPreferences.
 */
public class AppSettings {

    private final Context context;
    private final SharedPreferences preferences;

    public AppSettings(Context context) {
        this.context = context.getApplicationContext();
        preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /** Nothing in the app buys ad removal, so this is false unless the value is set elsewhere. */
    public boolean isAdsRemoved() {
        return preferences.getBoolean("ads_removed", false);
    }

    public boolean isRated() {
        return preferences.getBoolean("rated", false);
    }

    public void setRated(boolean rated) {
        preferences.edit().putBoolean("rated", rated).apply();
    }

    /** The login PIN, empty while none is set. */
    public String getPassword() {
        return preferences.getString("password", "");
    }

    public void setPassword(String password) {
        preferences.edit().putString("password", password).apply();
    }

    public boolean isCustomNotificationEnabled() {
        return preferences.getBoolean("custom_notification", false);
    }

    public void setCustomNotificationEnabled(boolean enabled) {
        preferences.edit().putBoolean("custom_notification", enabled).apply();
    }

    public boolean isDontStop() {
        return preferences.getBoolean("dont_stop", false);
    }

    public void setDontStop(boolean dontStop) {
        preferences.edit().putBoolean("dont_stop", dontStop).apply();
    }

    public String getNotificationTitle() {
        return preferences.getString("notification_title", context.getString(R.string.app_name));
    }

    public void setNotificationTitle(String title) {
        preferences.edit().putString("notification_title", title).apply();
    }

    public String getNotificationContent() {
        return preferences.getString("notification_content", context.getString(R.string.recording_video));
    }

    public void setNotificationContent(String content) {
        preferences.edit().putString("notification_content", content).apply();
    }

    /** A drawable resource id. */
    public int getNotificationSmallIcon() {
        return preferences.getInt("notification_small_icon", R.drawable.ic_notification);
    }

    public void setNotificationSmallIcon(int iconRes) {
        preferences.edit().putInt("notification_small_icon", iconRes).apply();
    }

    /** The folder where photos and videos are saved. */
    public String getSaveFolder() {
        return preferences.getString("save_folder",
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath());
    }

    public void setSaveFolder(String path) {
        preferences.edit().putString("save_folder", path).apply();
    }

}
