// Stand-in for the audience ad SDK's ad choices view (shrunk name b_2): a small grey label "Ad".
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class b_2 extends TextView {

    public b_2(Context context, u ad, boolean expandable) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setText("Ad");
    }
}
