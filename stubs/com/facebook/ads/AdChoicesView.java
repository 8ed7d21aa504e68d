// Stand-in for the audience ad SDK's ad choices view: a small grey label "Ad".
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AdChoicesView extends TextView {

    /**
     * The ad and expandable arguments are ignored; the SDK's view shows the ad's AdChoices icon.
     */
    public AdChoicesView(Context context, NativeAd ad, boolean expandable) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setText("Ad");
    }
}
