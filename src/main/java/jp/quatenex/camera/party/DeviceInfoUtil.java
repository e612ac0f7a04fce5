package jp.quatenex.camera.party;

import android.content.Context;
import android.telephony.TelephonyManager;

class DeviceInfoUtil {

    /**
     * The SIM's country code, such as "jp", or "" when there is none.
     */
    static String getSimCountryIso(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = manager.getSimCountryIso();
        return iso == null ? "" : iso;
    }

}
