// Stand-in for the ad SDK's banner view: no network traffic; a load shows a grey box saying "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads: shows the placeholder. */
    public void loadAd(AdRequest request) {
        // Ignores the request here, unlike the SDK, which fetches an ad with it.
        setBackgroundColor(Color.LTGRAY);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }
}
