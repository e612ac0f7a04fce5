// Stand-in for the button text view library (see README): a plain TextView.
package com.kimcy92.buttontextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ButtonTextView extends TextView {

    public ButtonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
