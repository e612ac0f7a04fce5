// Stand-in for the ad network, which is not rebuilt here (see README): it shows and loads no ads.
package helper;

import android.app.Activity;

public class AdHelper {

    public AdHelper(Activity activity) {
    }

    public void init() {
    }

    public void loadAds() {
    }

    public void release() {
    }

    /** The banner's place on the screen, which stays empty. */
    public AdHelper getBanner() {
        return this;
    }

    public void pause() {
    }

    public void resume() {
    }

}
