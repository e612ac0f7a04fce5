package jp.quatenex.camera.party.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import helper.AppSettings;
import jp.quatenex.camera.party.AppConstants;
import jp.quatenex.camera.party.R;
import jp.quatenex.camera.party.data.NotificationIds;
import jp.quatenex.camera.party.data.PhotoDatabase;
import jp.quatenex.camera.party.storage.IconLoader;

/**
 * A camera button floating over other apps. A tap takes a photo into the save folder and the
 * gallery's database.
 */
public class FloatingCameraService extends Service {

    /** The running service, or null when it is not running. */
    public static FloatingCameraService instance;

    private WindowManager windowManager;
    private ImageView floatingButton;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        floatingButton = new ImageView(this);
        refreshIcon();
        floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        // TYPE_PHONE serves apps that target below API 26, as this one does.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(floatingButton, params);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.floating_camera))
                .setContentText(getString(R.string.floating_camera_on))
                .setOngoing(true);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NotificationIds.FLOATING_CAMERA, builder.build());
    }

    /** Shows the icon stored as "floating_icon", or the default one. */
    public void refreshIcon() {
        Bitmap icon = new IconLoader(this).loadIcon("floating_icon");
        if (icon == null) {
            floatingButton.setImageResource(R.mipmap.ic_floating_camera);
        } else {
            floatingButton.setImageBitmap(icon);
        }
    }

    private void takePhoto() {
        try {
            Camera camera = Camera.open();
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.startPreview();
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    camera.release();
                    savePhoto(data);
                }
            });
        } catch (IOException | RuntimeException e) {
            // The camera is missing or in use, by the video recorder for one.
            Log.d(AppConstants.logTag, "Error take photo: " + e.getMessage());
        }
    }

    private void savePhoto(byte[] jpeg) {
        File folder = new File(new AppSettings(this).getSaveFolder());
        folder.mkdirs();
        File photo = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(jpeg);
        } catch (IOException e) {
            Log.d(AppConstants.logTag, "Error save photo: " + e.getMessage());
            return;
        }
        PhotoDatabase database = new PhotoDatabase(this);
        database.open();
        database.insertPhoto(photo.getPath());
        database.close();
        Toast.makeText(this, R.string.photo_saved, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        windowManager.removeView(floatingButton);
        instance = null;
        super.onDestroy();
    }

}
