// Stand-in for the audience ad SDK's native ad (shrunk name u): no network traffic. A load reports
// "loaded" to its listener on the main thread; its texts and icon are plain placeholders that say
// it is an ad.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class u implements a_2, Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private i listener;

    public u(Context context, String placementId) {
    }

    public void a(i adListener) {
        listener = adListener;
    }

    /** Loads: reports "loaded" on the main thread. */
    public void a() {
        handler.post(this);
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.a(this);
        }
    }

    /** The icon: a grey square. */
    public Drawable c() {
        return new ColorDrawable(Color.LTGRAY);
    }

    /** Shows the icon in the image view. */
    public static void a(Drawable icon, ImageView view) {
        view.setImageDrawable(icon);
    }

    /** The title. */
    public String e() {
        return "Ad";
    }

    /** The body. */
    public String f() {
        return "Ad placeholder";
    }

    /** The call to action. */
    public String g() {
        return "Open";
    }

    /** The social context. */
    public String h() {
        return "Sponsored";
    }

    /** Registers the views that open the ad: with no ad behind it they do nothing. */
    public void a(View container, List clickable) {
    }
}
