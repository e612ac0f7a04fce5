// Stand-in for the ad network's SDK, which is not rebuilt here (see README): it does nothing.
package com.adjust.lib.util;

import android.content.Context;

public class CoreUtils {

    public static void initialize(Context context) {
    }

}
