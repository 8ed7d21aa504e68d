/*
 * Inflates fragment_mag11 and fills its two image views once when the view is created, then
 * exposes public methods that a host calls to redraw or restyle them. onCreateView must run first:
 * it assigns rootView, and initViews then looks up both views, so every public method assumes
 * those fields are set. refreshImages picks which view to redraw from the shared static
 * PipEffectActivity.pickTarget. setBlurLevel keeps the radius that refreshImages reuses. The two
 * filter methods send the same string keys to ImageEffects, one aimed at the background view and
 * one at the foreground.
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

/**
 * Magazine layout with a blurred background (iv_blur) built from MainActivity.blurSourceBitmap and a
 * foreground (iv_Image) showing MainActivity.imageBitmap. Both bitmaps are read from the static
 * fields at each call and are not kept here, so later changes show only after refreshImages or
 * setBlurLevel.
 */
public class MagazineElevenFragment extends Fragment {
    /**
     * Root view
     */
    private View rootView;

    /**
     * ImageView
     */
    private ImageView blurView;

    /**
     * Foreground view found by R.id.iv_Image; set in initViews and null until onCreateView has
     * run.
     */
    private ImageView imageView;
    /**
     * Radius passed to BlurHelper.blur for the background; package-private, set to 10 in initViews
     * and otherwise changed only by setBlurLevel.
     */
    int blurRadius;

    /**
     * This method initializes views.
     */
    private void initViews() {

        // Both lookups need rootView, which onCreateView assigns just before calling this method;
        // if an id is not in the layout, findViewById returns null and the setImageBitmap calls
        // below throw.
        blurView = (ImageView) rootView.findViewById(R.id.iv_blur);
        imageView = (ImageView) rootView.findViewById(R.id.iv_Image);

        // Reset to 10 each time the view is created, so a radius chosen with setBlurLevel is lost
        // when the fragment's view is rebuilt.
        blurRadius = 10;

        // getActivity() supplies the context for the blur, so this needs the fragment to be
        // attached, which holds during onCreateView.
        blurView.setImageBitmap(BlurHelper.blur(getActivity(), MainActivity.blurSourceBitmap, blurRadius));
        imageView.setImageBitmap(MainActivity.imageBitmap);

    }

    /**
     * Redraws only the view the latest pick was for, read from the static
     * PipEffectActivity.pickTarget: 2 updates the foreground, 1 rebuilds the blurred background
     * with the stored blurRadius, 0 does both, and any other value changes nothing. For example,
     * after setBlurLevel(25) and a pick with target 1, the background is blurred at radius 25.
     */
    public void refreshImages() {
        if (PipEffectActivity.pickTarget == 2) {
            imageView.setImageBitmap(MainActivity.imageBitmap);
        } else if (PipEffectActivity.pickTarget == 1) {
            blurView.setImageBitmap(BlurHelper.blur(getActivity(), MainActivity.blurSourceBitmap, blurRadius));
        } else if (PipEffectActivity.pickTarget == 0) {
            blurView.setImageBitmap(BlurHelper.blur(getActivity(), MainActivity.blurSourceBitmap, blurRadius));
            imageView.setImageBitmap(MainActivity.imageBitmap);
        }

    }

    /**
     * Stores the radius first so that later refreshImages calls reuse it, then rebuilds the
     * background. The blur always starts from blurSourceBitmap, so repeated calls replace the blur
     * rather than stack it: 10 then 20 gives radius 20, not 30.
     */
    public void setBlurLevel(int blurLevel) {

        this.blurRadius = blurLevel;
        blurView.setImageBitmap(BlurHelper.blur(getActivity(), MainActivity.blurSourceBitmap, blurLevel));

    }

    /**
     * Maps a filter key to an ImageEffects call on the background view: "none" calls clearEffect,
     * "1" to "22" call applyEffect1 to applyEffect22, and any other string does nothing. Matching
     * calls equals on filterNo, so a null key throws NullPointerException and keys must match
     * exactly, e.g. " 3" matches nothing.
     */
    public void applyBlurFilter(String filterNo) {

        if (filterNo.equals("none")) {
            ImageEffects.clearEffect(blurView);

        } else if (filterNo.equals("1")) {
            ImageEffects.applyEffect1(blurView);

        } else if (filterNo.equals("2")) {
            ImageEffects.applyEffect2(blurView);

        } else if (filterNo.equals("3")) {
            ImageEffects.applyEffect3(blurView);

        } else if (filterNo.equals("4")) {
            ImageEffects.applyEffect4(blurView);

        } else if (filterNo.equals("5")) {
            ImageEffects.applyEffect5(blurView);

        } else if (filterNo.equals("6")) {
            ImageEffects.applyEffect6(blurView);

        } else if (filterNo.equals("7")) {
            ImageEffects.applyEffect7(blurView);

        } else if (filterNo.equals("8")) {
            ImageEffects.applyEffect8(blurView);

        } else if (filterNo.equals("9")) {
            ImageEffects.applyEffect9(blurView);

        } else if (filterNo.equals("10")) {
            ImageEffects.applyEffect10(blurView);

        } else if (filterNo.equals("11")) {
            ImageEffects.applyEffect11(blurView);

        } else if (filterNo.equals("12")) {
            ImageEffects.applyEffect12(blurView);

        } else if (filterNo.equals("13")) {
            ImageEffects.applyEffect13(blurView);

        } else if (filterNo.equals("14")) {
            ImageEffects.applyEffect14(blurView);

        } else if (filterNo.equals("15")) {
            ImageEffects.applyEffect15(blurView);

        } else if (filterNo.equals("16")) {
            ImageEffects.applyEffect16(blurView);

        } else if (filterNo.equals("17")) {
            ImageEffects.applyEffect17(blurView);

        } else if (filterNo.equals("18")) {
            ImageEffects.applyEffect18(blurView);

        } else if (filterNo.equals("19")) {
            ImageEffects.applyEffect19(blurView);

        } else if (filterNo.equals("20")) {
            ImageEffects.applyEffect20(blurView);

        } else if (filterNo.equals("21")) {
            ImageEffects.applyEffect21(blurView);

        } else if (filterNo.equals("22")) {
            ImageEffects.applyEffect22(blurView);

        }

    }

    /**
     * Same key table as applyBlurFilter, but every branch passes the foreground view to
     * ImageEffects.
     */
    public void applyImageFilter(String filterNo) {

        if (filterNo.equals("none")) {
            ImageEffects.clearEffect(imageView);

        } else if (filterNo.equals("1")) {
            ImageEffects.applyEffect1(imageView);

        } else if (filterNo.equals("2")) {
            ImageEffects.applyEffect2(imageView);

        } else if (filterNo.equals("3")) {
            ImageEffects.applyEffect3(imageView);

        } else if (filterNo.equals("4")) {
            ImageEffects.applyEffect4(imageView);

        } else if (filterNo.equals("5")) {
            ImageEffects.applyEffect5(imageView);

        } else if (filterNo.equals("6")) {
            ImageEffects.applyEffect6(imageView);

        } else if (filterNo.equals("7")) {
            ImageEffects.applyEffect7(imageView);

        } else if (filterNo.equals("8")) {
            ImageEffects.applyEffect8(imageView);

        } else if (filterNo.equals("9")) {
            ImageEffects.applyEffect9(imageView);

        } else if (filterNo.equals("10")) {
            ImageEffects.applyEffect10(imageView);

        } else if (filterNo.equals("11")) {
            ImageEffects.applyEffect11(imageView);

        } else if (filterNo.equals("12")) {
            ImageEffects.applyEffect12(imageView);

        } else if (filterNo.equals("13")) {
            ImageEffects.applyEffect13(imageView);

        } else if (filterNo.equals("14")) {
            ImageEffects.applyEffect14(imageView);

        } else if (filterNo.equals("15")) {
            ImageEffects.applyEffect15(imageView);

        } else if (filterNo.equals("16")) {
            ImageEffects.applyEffect16(imageView);

        } else if (filterNo.equals("17")) {
            ImageEffects.applyEffect17(imageView);

        } else if (filterNo.equals("18")) {
            ImageEffects.applyEffect18(imageView);

        } else if (filterNo.equals("19")) {
            ImageEffects.applyEffect19(imageView);

        } else if (filterNo.equals("20")) {
            ImageEffects.applyEffect20(imageView);

        } else if (filterNo.equals("21")) {
            ImageEffects.applyEffect21(imageView);

        } else if (filterNo.equals("22")) {
            ImageEffects.applyEffect22(imageView);

        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself; container is passed so the layout's root parameters are resolved against it.
        rootView = inflater.inflate(R.layout.fragment_mag11, container, false);
        // Must follow the inflate, since initViews reads rootView.
        initViews();
        return rootView;
    }


}
