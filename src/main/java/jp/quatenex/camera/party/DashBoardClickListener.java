/*
 * Routes dashboard taps to their actions by comparing the tapped view's id with each button the
 * activity holds. Most buttons open another activity, and the settings and gallery taps also call
 * refreshAdHelper afterwards. The floating camera button toggles a service, using whether
 * FloatingCameraService.instance is null as its on/off state, and on Android 6.0 and later it
 * first checks the overlay permission.
 */
package jp.quatenex.camera.party;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import jp.quatenex.camera.party.data.NotificationIds;
import jp.quatenex.camera.party.service.FloatingCameraService;
import helper.RateAppHelper;

class DashBoardClickListener implements View.OnClickListener {

    final DashBoardActivity activity;

    DashBoardClickListener(DashBoardActivity activity) {
        this.activity = activity;
    }

    private void toggleFloatingCamera() {
        // A null instance is taken to mean the service is not running, so this branch starts it
        // and the else branch stops it.
        if(FloatingCameraService.instance == null ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 drawing overlays must be granted in system settings; without it the
                // service is not started, and the settings screen for this package opens with its
                // result returned under overlayRequestCode.
                if (!Settings.canDrawOverlays(activity.getApplication())) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivityForResult(intent,activity.overlayRequestCode);
                } else {
                    activity.startService(new Intent(activity.getApplication(), FloatingCameraService.class));
                }
            } else {
                // Below API 23 there is no runtime overlay check, so the service starts directly.
                activity.startService(new Intent(activity.getApplication(), FloatingCameraService.class));
            }
        } else {
            activity.stopService(new Intent(activity.getApplication(), FloatingCameraService.class));
            NotificationManager manager = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
            // The floating camera notification is cancelled by its id together with stopping the
            // service.
            manager.cancel(NotificationIds.FLOATING_CAMERA);
        }
    }

    @Override
    public void onClick(View view){
        int id = view.getId();
        // Ids are checked in turn; a view matching none of the buttons falls through and nothing
        // happens.
        if(id == activity.btnSettings.getId()) {
            activity.startActivity(new Intent(activity.getApplication(), SettingActivity.class));
            activity.refreshAdHelper();
        } else if(id == activity.btnGallery.getId()) {
            activity.startActivity(new Intent(activity.getApplication(), GalleryActivity.class));
            activity.refreshAdHelper();
        } else if(id == activity.btnSupport.getId()) {
            activity.startActivity(new Intent(activity.getApplication(), SupportActivity.class));
        } else if(id == activity.btnRateApp.getId()) {
            new RateAppHelper(activity.getApplication()).rateApp(activity.getPackageName());
        } else if (id == activity.btnFloatingCamera.getId()) {
            toggleFloatingCamera();
        } else if (id == activity.btnRecordVideo.getId()) {
            activity.startActivity(new Intent(activity.getApplication(), VideoRecorderActivity.class));
        }
    }

}
