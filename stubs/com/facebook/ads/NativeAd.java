// Stand-in for the audience ad SDK's native ad: no network traffic. A load reports
// "loaded" to its listener on the main thread; its texts and icon are plain placeholders that say
// it is an ad.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements Ad, Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /** Loads: reports "loaded" on the main thread. */
    public void loadAd() {
        // Always reports loaded and never calls onError, unlike the SDK, which fetches the ad over
        // the network.
        handler.post(this);
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    /** The icon: a placeholder. */
    public Image getAdIcon() {
        return new Image();
    }

    /** Shows the image in the image view: a grey square. */
    public static void downloadAndDisplayImage(Image image, ImageView view) {
        // Fixed grey square; the SDK fetches the ad image into the view.
        view.setImageDrawable(new ColorDrawable(Color.LTGRAY));
    }

    /** The title. */
    public String getAdTitle() {
        return "Ad";
    }

    /** The body. */
    public String getAdBody() {
        return "Ad placeholder";
    }

    /** The call to action. */
    public String getAdCallToAction() {
        return "Open";
    }

    /** The social context. */
    public String getAdSocialContext() {
        return "Sponsored";
    }

    /** Registers the views that open the ad: with no ad behind it they do nothing. */
    public void registerViewForInteraction(View container, List<View> clickable) {
    }

    /** An ad image: with no ad behind it, nothing to fetch. */
    public static class Image {
        Image() {
        }
    }
}
