// Stand-in for the ad network, which is not rebuilt here (see README): it shows and loads no ads.
package helper;

import android.app.Activity;

public class AdHelper {

    /** The banner's place on the screen, which stays empty. */
    public static class Banner {

        public void pause() {
        }

        public void resume() {
        }

    }

    private final Banner banner = new Banner();

    public AdHelper(Activity activity) {
    }

    public void init() {
    }

    public void loadAds() {
    }

    public void release() {
    }

    public Banner getBanner() {
        return banner;
    }

}
