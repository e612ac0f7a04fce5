package jp.quatenex.camera.party.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import helper.AppSettings;
import jp.quatenex.camera.party.AppConstants;
import jp.quatenex.camera.party.R;
import jp.quatenex.camera.party.data.NotificationIds;

/**
 * Records video from the camera into the save folder for as long as it runs, with no preview on
 * the screen.
 */
public class SecretVideoRecordService extends Service {

    /** The running service, or null when it is not running. */
    public static SecretVideoRecordService instance;

    private Camera camera;
    private MediaRecorder recorder;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppSettings settings = new AppSettings(this);
        File folder = new File(settings.getSaveFolder());
        folder.mkdirs();
        try {
            camera = Camera.open();
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(new File(folder, "VID_" + System.currentTimeMillis() + ".mp4").getPath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // The camera is missing or in use, by the floating camera for one.
            Log.d(AppConstants.logTag, "Error start recording: " + e.getMessage());
            release();
            stopSelf();
            return;
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        Notification notification;
        if (settings.isCustomNotificationEnabled()) {
            // As CustomRecordVideoNotificationActivity's preview shows it.
            notification = builder.setContentTitle(settings.getNotificationTitle())
                    .setContentText(settings.getNotificationContent())
                    .setSmallIcon(settings.getNotificationSmallIcon())
                    .setColor(getResources().getColor(R.color.notification_red_custom)).build();
            notification.flags = settings.isDontStop() ? Notification.FLAG_ONGOING_EVENT : Notification.FLAG_AUTO_CANCEL;
        } else {
            notification = builder.setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.recording_video))
                    .setSmallIcon(R.drawable.ic_notification).build();
        }
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NotificationIds.RECORD_VIDEO, notification);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("ACTION_RECORD_VIDEO_START"));
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            camera.lock();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onDestroy() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // Stopped before any data came.
            }
        }
        release();
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NotificationIds.RECORD_VIDEO);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("ACTION_RECORD_VIDEO_STOP"));
        instance = null;
        super.onDestroy();
    }

}
