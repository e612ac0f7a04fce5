package jp.quatenex.camera.party.data;

/**
 * Notification ids. 1 is the recording notification's preview.
 */
public class NotificationIds {

    public static final int FLOATING_CAMERA = 2;
    public static final int RECORD_VIDEO = 3;

}
