package jp.quatenex.camera.party.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import jp.quatenex.camera.party.R;

/**
 * Tints the image it shows, so that a white notification icon can be seen on a light screen.
 */
public class TintImageView extends ImageView {

    public TintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorFilter(getResources().getColor(R.color.icon_tint));
    }

}
