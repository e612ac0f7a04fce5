/*
 * Draws the video widget, and also holds the static showIcon routine used by both widgets. The
 * routine builds the layout as RemoteViews, reads the stored bitmap for the key through
 * IconLoader, and pushes the same views to every widget id in one update.
 */
package jp.quatenex.camera.party.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import jp.quatenex.camera.party.R;
import jp.quatenex.camera.party.storage.IconLoader;

/**
 * The video widget: shows the icon stored as "record_video_icon", or its default.
 */
public class SecretVideoRecorderAppWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        showIcon(context, appWidgetManager, appWidgetIds,
                R.layout.secret_video_recorder_app_widget, R.id.camVideoWidgetWidget, "record_video_icon", R.drawable.ic_video_widget);
    }

    /** Shows the icon stored under key in each widget, or defaultIcon when there is none. */
    static void showIcon(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds,
                         int layout, int imageId, String key, int defaultIcon) {
        // A new RemoteViews is built on every update, so only the image set below is applied to
        // the layout.
        RemoteViews views = new RemoteViews(context.getPackageName(), layout);
        Bitmap icon = new IconLoader(context).loadIcon(key);
        // A null bitmap means no file was saved under the key, or the file could not be decoded.
        // In both cases the drawable resource is shown instead.
        if (icon == null) {
            views.setImageViewResource(imageId, defaultIcon);
        } else {
            views.setImageViewBitmap(imageId, icon);
        }
        // Every id in appWidgetIds gets the same views. An empty array updates nothing.
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }

}
