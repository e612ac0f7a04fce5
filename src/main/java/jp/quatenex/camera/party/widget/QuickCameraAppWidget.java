/*
 * Draws the photo widget by passing its own layout, image view, icon key and fallback drawable to
 * the shared showIcon helper of the video widget.
 */
package jp.quatenex.camera.party.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import jp.quatenex.camera.party.R;

/**
 * The photo widget: shows the icon stored as "take_photo_icon", or its default.
 */
public class QuickCameraAppWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The key here must match the key under which the photo icon is saved, or the widget
        // always falls back to the default.
        SecretVideoRecorderAppWidget.showIcon(context, appWidgetManager, appWidgetIds,
                R.layout.quick_camera_app_widget, R.id.camWidgetWidget, "take_photo_icon", R.drawable.ic_photo_widget);
    }

}
