/*
 * Shows a picture-in-picture frame from the fragment_mag16 layout: a blurred copy of
 * MainActivity.blurSourceBitmap in iv_blur behind MainActivity.imageBitmap in iv_Image.
 * onCreateView inflates it and calls setupViews, which caches both views and draws them with a
 * blur radius of 10. Later calls read the same static bitmaps and PipEffectActivity.pickTarget, so
 * those must be current when a method runs. Each public method uses the cached views and throws a
 * NullPointerException if called before onCreateView.
 */
package com.rennoto.pipmagazinephotoeditor.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rennoto.pipmagazinephotoeditor.Activities.MainActivity;
import com.rennoto.pipmagazinephotoeditor.Activities.PipEffectActivity;
import com.rennoto.pipmagazinephotoeditor.R;
import com.rennoto.pipmagazinephotoeditor.utils.BlurHelper;
import com.rennoto.pipmagazinephotoeditor.utils.ImageEffects;

public class MagazineEffectFragment16 extends Fragment {

    /**
     * Filled by onCreateView and searched by setupViews for both image views.
     */
    private View rootView;
    private ImageView blurView;
    private ImageView imageView;
    /**
     * Radius handed to BlurHelper.blur whenever the background is redrawn; starts at 10 in
     * setupViews and keeps any value from setBlurRadius across refreshImages calls.
     */
    int blurRadius;

    /**
     * Needs rootView inflated first, since both lookups search it; it resets blurRadius to 10, so
     * a recreated view loses any earlier setBlurRadius value.
     */
    private void setupViews() {
        this.blurView = (ImageView) this.rootView.findViewById(R.id.iv_blur);
        this.imageView = (ImageView) this.rootView.findViewById(R.id.iv_Image);
        blurRadius = 10;
        blurView.setImageBitmap(BlurHelper.blur(getActivity(), MainActivity.blurSourceBitmap, blurRadius));
        imageView.setImageBitmap(MainActivity.imageBitmap);
    }

    // Reloads the blurred background, the image, or both, depending on the picked target.
    public void refreshImages() {
        // The stored blurRadius is reused: after setBlurRadius(25), a pickTarget of 1 or 0 blurs
        // at 25, not 10; 2 reloads only the image without blurring, and any value other than 0, 1
        // or 2 does nothing.
        if (PipEffectActivity.pickTarget == 2) {
            this.imageView.setImageBitmap(MainActivity.imageBitmap);
        } else if (PipEffectActivity.pickTarget == 1) {
            this.blurView.setImageBitmap(BlurHelper.blur(getActivity(), MainActivity.blurSourceBitmap, blurRadius));
        } else if (PipEffectActivity.pickTarget == 0) {
            this.blurView.setImageBitmap(BlurHelper.blur(getActivity(), MainActivity.blurSourceBitmap, blurRadius));
            this.imageView.setImageBitmap(MainActivity.imageBitmap);
        }
    }

    /**
     * Stores the radius first so refreshImages keeps using it, then blurs
     * MainActivity.blurSourceBitmap, not the bitmap blurView already shows.
     */
    public void setBlurRadius(int radius) {
        blurRadius = radius;
        blurView.setImageBitmap(BlurHelper.blur(getActivity(), MainActivity.blurSourceBitmap, blurRadius));
    }

    /**
     * Only the background view is changed. Keys must equal "none" or "1" to "22" exactly, with
     * case counted, so "12" calls applyEffect12, while "12 ", "NONE" or "0" match nothing and
     * leave the view alone; a null key throws at the first equals call.
     */
    public void applyBlurEffect(String effect) {
        if (effect.equals("none")) {
            ImageEffects.clearEffect(blurView);
        } else if (effect.equals("1")) {
            ImageEffects.applyEffect1(blurView);
        } else if (effect.equals("2")) {
            ImageEffects.applyEffect2(blurView);
        } else if (effect.equals("3")) {
            ImageEffects.applyEffect3(blurView);
        } else if (effect.equals("4")) {
            ImageEffects.applyEffect4(blurView);
        } else if (effect.equals("5")) {
            ImageEffects.applyEffect5(blurView);
        } else if (effect.equals("6")) {
            ImageEffects.applyEffect6(blurView);
        } else if (effect.equals("7")) {
            ImageEffects.applyEffect7(blurView);
        } else if (effect.equals("8")) {
            ImageEffects.applyEffect8(blurView);
        } else if (effect.equals("9")) {
            ImageEffects.applyEffect9(blurView);
        } else if (effect.equals("10")) {
            ImageEffects.applyEffect10(blurView);
        } else if (effect.equals("11")) {
            ImageEffects.applyEffect11(blurView);
        } else if (effect.equals("12")) {
            ImageEffects.applyEffect12(blurView);
        } else if (effect.equals("13")) {
            ImageEffects.applyEffect13(blurView);
        } else if (effect.equals("14")) {
            ImageEffects.applyEffect14(blurView);
        } else if (effect.equals("15")) {
            ImageEffects.applyEffect15(blurView);
        } else if (effect.equals("16")) {
            ImageEffects.applyEffect16(blurView);
        } else if (effect.equals("17")) {
            ImageEffects.applyEffect17(blurView);
        } else if (effect.equals("18")) {
            ImageEffects.applyEffect18(blurView);
        } else if (effect.equals("19")) {
            ImageEffects.applyEffect19(blurView);
        } else if (effect.equals("20")) {
            ImageEffects.applyEffect20(blurView);
        } else if (effect.equals("21")) {
            ImageEffects.applyEffect21(blurView);
        } else if (effect.equals("22")) {
            ImageEffects.applyEffect22(blurView);
        }
    }

    /**
     * Uses the key table, exact matching and null rule of applyBlurEffect, but passes the
     * foreground iv_Image view, so each layer takes its own effect call.
     */
    public void applyImageEffect(String effect) {
        if (effect.equals("none")) {
            ImageEffects.clearEffect(this.imageView);
        } else if (effect.equals("1")) {
            ImageEffects.applyEffect1(this.imageView);
        } else if (effect.equals("2")) {
            ImageEffects.applyEffect2(this.imageView);
        } else if (effect.equals("3")) {
            ImageEffects.applyEffect3(this.imageView);
        } else if (effect.equals("4")) {
            ImageEffects.applyEffect4(this.imageView);
        } else if (effect.equals("5")) {
            ImageEffects.applyEffect5(this.imageView);
        } else if (effect.equals("6")) {
            ImageEffects.applyEffect6(this.imageView);
        } else if (effect.equals("7")) {
            ImageEffects.applyEffect7(this.imageView);
        } else if (effect.equals("8")) {
            ImageEffects.applyEffect8(this.imageView);
        } else if (effect.equals("9")) {
            ImageEffects.applyEffect9(this.imageView);
        } else if (effect.equals("10")) {
            ImageEffects.applyEffect10(this.imageView);
        } else if (effect.equals("11")) {
            ImageEffects.applyEffect11(this.imageView);
        } else if (effect.equals("12")) {
            ImageEffects.applyEffect12(this.imageView);
        } else if (effect.equals("13")) {
            ImageEffects.applyEffect13(this.imageView);
        } else if (effect.equals("14")) {
            ImageEffects.applyEffect14(this.imageView);
        } else if (effect.equals("15")) {
            ImageEffects.applyEffect15(this.imageView);
        } else if (effect.equals("16")) {
            ImageEffects.applyEffect16(this.imageView);
        } else if (effect.equals("17")) {
            ImageEffects.applyEffect17(this.imageView);
        } else if (effect.equals("18")) {
            ImageEffects.applyEffect18(this.imageView);
        } else if (effect.equals("19")) {
            ImageEffects.applyEffect19(this.imageView);
        } else if (effect.equals("20")) {
            ImageEffects.applyEffect20(this.imageView);
        } else if (effect.equals("21")) {
            ImageEffects.applyEffect21(this.imageView);
        } else if (effect.equals("22")) {
            ImageEffects.applyEffect22(this.imageView);
        }
    }

    /**
     * The fragment framework attaches the returned view itself, so inflation leaves it unattached
     * to container; setupViews runs before the return, so both bitmaps are set before the view is
     * shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_mag16, container, false);
        setupViews();
        return this.rootView;
    }
}
