/*
 * Facebook ads listener that builds MainActivity's native ad view once loading finishes. It
 * inflates the ad_unit layout into native_ad_container, fills the title, social context, body,
 * button text, icon and media, adds an AdChoices view and registers the container for clicks.
 * Errors and clicks are ignored. Every value is read from activity.nativeAd, not from the ad
 * argument, so that field must hold the ad this listener was attached to.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.rennoto.pipmagazinephotoeditor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the native ad layout inside MainActivity from activity.nativeAd when onAdLoaded(ad) is called.
 */
class NativeAdListener
        implements com.facebook.ads.AdListener {

    NativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
    }

    public void onAdLoaded(com.facebook.ads.Ad ad) {

        activity.nativeAdContainer = (LinearLayout) activity.findViewById(R.id.native_ad_container);

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Passing the container with attachToRoot false gives the view the container's layout
        // params without adding it; addView on the next line does the attaching.
        activity.nativeAdView = (LinearLayout) inflater.inflate(R.layout.ad_unit,
                activity.nativeAdContainer, false);

        // Each onAdLoaded call adds one more ad view here and one more AdChoices view below;
        // nothing in this listener removes earlier ones.
        activity.nativeAdContainer.addView(activity.nativeAdView);

        ImageView icon = (ImageView) activity.nativeAdView.findViewById(R.id.native_ad_icon);
        TextView title = (TextView) activity.nativeAdView.findViewById(R.id.native_ad_title);

        MediaView media =
                (MediaView) activity.nativeAdView.findViewById(R.id.native_ad_media);

        TextView socialContext =
                (TextView) activity.nativeAdView.findViewById(R.id.native_ad_social_context);

        TextView body =
                (TextView) activity.nativeAdView.findViewById(R.id.native_ad_body);

        Button button =
                (Button) activity.nativeAdView.findViewById(R.id.native_ad_call_to_action);

        title.setText(activity.nativeAd.getAdTitle());
        socialContext.setText(activity.nativeAd.getAdSocialContext());
        body.setText(activity.nativeAd.getAdBody());
        button.setText(activity.nativeAd.getAdCallToAction());
        com.facebook.ads.NativeAd.downloadAndDisplayImage(activity.nativeAd.getAdIcon(), icon);
        media.setNativeAd(activity.nativeAd);
        com.facebook.ads.AdChoicesView adChoicesView = new com.facebook.ads.AdChoicesView(activity, activity.nativeAd, true);

        LinearLayout adChoicesContainer =
                (LinearLayout) activity.findViewById(R.id.ad_choices_container);

        adChoicesContainer.addView(adChoicesView);
        List list = new ArrayList();
        list.add(title);
        list.add(button);
        // Only the title and the call-to-action button are passed as clickable views, so taps
        // elsewhere in the container do not open the ad.
        activity.nativeAd.registerViewForInteraction(activity.nativeAdContainer, list);

    }

    public void onAdClicked(com.facebook.ads.Ad ad) {
    }

    final MainActivity activity;
}
