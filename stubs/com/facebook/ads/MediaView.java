// Stand-in for the audience ad SDK's native media view: shows a grey box saying "Ad".
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class MediaView extends TextView {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the ad's media: the placeholder. */
    public void setNativeAd(NativeAd ad) {
        // Ignores the ad; the SDK's view displays the ad's image or video.
        setBackgroundColor(Color.LTGRAY);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }
}
