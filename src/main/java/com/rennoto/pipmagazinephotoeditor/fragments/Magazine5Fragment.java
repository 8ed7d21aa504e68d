/*
 * Shows one magazine-style layout as two image layers: a background holding a blurred copy of
 * MainActivity.blurSourceBitmap and a foreground showing MainActivity.imageBitmap. onCreateView
 * inflates fragment_mag5 and calls initViews, which binds both views and renders them at a
 * starting radius of 10. Every public method reads those views, so none may be called before
 * onCreateView has run. The bitmaps are static fields shared through MainActivity, and
 * updateImages reads PipEffectActivity.pickTarget to choose which layer to redraw. Effect strings
 * "none" and "1" to "22" are sent to ImageEffects for either layer.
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

public class Magazine5Fragment extends Fragment {

    /**
     * Set in onCreateView; initViews searches it for both image views, so it must be assigned
     * first.
     */
    private View rootView;

    /**
     * blurView is the blurred background and imageView the foreground photo; both are null until
     * initViews runs, so earlier calls to any public method throw NullPointerException.
     */
    private ImageView blurView, imageView;

    /**
     * Radius passed to BlurHelper.blur on each redraw. It is 0 until initViews sets 10, and
     * setBlurRadius replaces it so later updateImages calls reuse the chosen value.
     */
    int blurRadius;

    public Magazine5Fragment() {

    } // Empty constructor required for fragment subclasses

    /**
     * Runs once from onCreateView after inflation, when getActivity() already has the attached
     * activity that the blur call needs.
     */
    private void initViews() {

        // Image Views...
        blurView = (ImageView) rootView.findViewById(R.id.iv_blur);
        imageView = (ImageView) rootView.findViewById(R.id.iv_Image);

        // set default value...
        blurRadius = 10;
        blurView.setImageBitmap(BlurHelper.blur(getActivity(), MainActivity.blurSourceBitmap, blurRadius));
        imageView.setImageBitmap(MainActivity.imageBitmap);
    }

    /**
     * Redraws after a new picture is picked, with pickTarget choosing the layer: 2 redraws only
     * the foreground, 1 only re-blurs the background, 0 does both, and any other value leaves both
     * as they are. For example, pickTarget 0 with blurRadius 15 re-blurs at 15 and also resets the
     * foreground bitmap.
     */
    public void updateImages() {

        if (PipEffectActivity.pickTarget == 2) {
            imageView.setImageBitmap(MainActivity.imageBitmap);
        }
        else if (PipEffectActivity.pickTarget == 1) {
            blurView.setImageBitmap(BlurHelper.blur(getActivity(), MainActivity.blurSourceBitmap, blurRadius));
        }
        else if (PipEffectActivity.pickTarget == 0) {
            // Both layers are redrawn; the blur is recomputed from blurSourceBitmap with the
            // stored radius.
            blurView.setImageBitmap(BlurHelper.blur(getActivity(), MainActivity.blurSourceBitmap, blurRadius));
            imageView.setImageBitmap(MainActivity.imageBitmap);
        }
    }

    // ************************************************** //
    // ************** Blur Effect related methods *********************
    // ************************************************** //

    public void setBlurRadius(int blurRadius) {
        // Stored first so later updateImages calls blur with the same radius; the next line uses
        // the parameter, which now equals the field.
        this.blurRadius = blurRadius;
        blurView.setImageBitmap(BlurHelper.blur(getActivity(), MainActivity.blurSourceBitmap, blurRadius));
    }

    /**
     * Applies an effect to the background only: "none" clears it, and "1" through "22" call the
     * matching ImageEffects method. Matching is exact and case-sensitive, so "05" or "None" do
     * nothing, and a null string throws because equals is called on it.
     */
    public void applyBlurEffect(String effectValue) {

        if (effectValue.equals("none")) {
            ImageEffects.clearEffect(blurView);
        } else if (effectValue.equals("1")) {
            ImageEffects.applyEffect1(blurView);
        } else if (effectValue.equals("2")) {
            ImageEffects.applyEffect2(blurView);
        } else if (effectValue.equals("3")) {
            ImageEffects.applyEffect3(blurView);
        } else if (effectValue.equals("4")) {
            ImageEffects.applyEffect4(blurView);
        } else if (effectValue.equals("5")) {
            ImageEffects.applyEffect5(blurView);
        } else if (effectValue.equals("6")) {
            ImageEffects.applyEffect6(blurView);
        } else if (effectValue.equals("7")) {
            ImageEffects.applyEffect7(blurView);
        } else if (effectValue.equals("8")) {
            ImageEffects.applyEffect8(blurView);
        } else if (effectValue.equals("9")) {
            ImageEffects.applyEffect9(blurView);
        } else if (effectValue.equals("10")) {
            ImageEffects.applyEffect10(blurView);
        } else if (effectValue.equals("11")) {
            ImageEffects.applyEffect11(blurView);
        } else if (effectValue.equals("12")) {
            ImageEffects.applyEffect12(blurView);
        } else if (effectValue.equals("13")) {
            ImageEffects.applyEffect13(blurView);
        } else if (effectValue.equals("14")) {
            ImageEffects.applyEffect14(blurView);
        } else if (effectValue.equals("15")) {
            ImageEffects.applyEffect15(blurView);
        } else if (effectValue.equals("16")) {
            ImageEffects.applyEffect16(blurView);
        } else if (effectValue.equals("17")) {
            ImageEffects.applyEffect17(blurView);
        } else if (effectValue.equals("18")) {
            ImageEffects.applyEffect18(blurView);
        } else if (effectValue.equals("19")) {
            ImageEffects.applyEffect19(blurView);
        } else if (effectValue.equals("20")) {
            ImageEffects.applyEffect20(blurView);
        } else if (effectValue.equals("21")) {
            ImageEffects.applyEffect21(blurView);
        } else if (effectValue.equals("22")) {
            ImageEffects.applyEffect22(blurView);
        }
    }

    // ************************************************** //
    // ************** Normal Effect related methods *********************
    // ************************************************** //

    public void applyImageEffect(String effectValue) {

        // Same mapping as applyBlurEffect but aimed at imageView, so each layer can carry its own
        // effect.
        if (effectValue.equals("none")) {
            ImageEffects.clearEffect(imageView);
        } else if (effectValue.equals("1")) {
            ImageEffects.applyEffect1(imageView);
        } else if (effectValue.equals("2")) {
            ImageEffects.applyEffect2(imageView);
        } else if (effectValue.equals("3")) {
            ImageEffects.applyEffect3(imageView);
        } else if (effectValue.equals("4")) {
            ImageEffects.applyEffect4(imageView);
        } else if (effectValue.equals("5")) {
            ImageEffects.applyEffect5(imageView);
        } else if (effectValue.equals("6")) {
            ImageEffects.applyEffect6(imageView);
        } else if (effectValue.equals("7")) {
            ImageEffects.applyEffect7(imageView);
        } else if (effectValue.equals("8")) {
            ImageEffects.applyEffect8(imageView);
        } else if (effectValue.equals("9")) {
            ImageEffects.applyEffect9(imageView);
        } else if (effectValue.equals("10")) {
            ImageEffects.applyEffect10(imageView);
        } else if (effectValue.equals("11")) {
            ImageEffects.applyEffect11(imageView);
        } else if (effectValue.equals("12")) {
            ImageEffects.applyEffect12(imageView);
        } else if (effectValue.equals("13")) {
            ImageEffects.applyEffect13(imageView);
        } else if (effectValue.equals("14")) {
            ImageEffects.applyEffect14(imageView);
        } else if (effectValue.equals("15")) {
            ImageEffects.applyEffect15(imageView);
        } else if (effectValue.equals("16")) {
            ImageEffects.applyEffect16(imageView);
        } else if (effectValue.equals("17")) {
            ImageEffects.applyEffect17(imageView);
        } else if (effectValue.equals("18")) {
            ImageEffects.applyEffect18(imageView);
        } else if (effectValue.equals("19")) {
            ImageEffects.applyEffect19(imageView);
        } else if (effectValue.equals("20")) {
            ImageEffects.applyEffect20(imageView);
        } else if (effectValue.equals("21")) {
            ImageEffects.applyEffect21(imageView);
        } else if (effectValue.equals("22")) {
            ImageEffects.applyEffect22(imageView);
        }
    }
    /**
     * Inflates fragment_mag5 without attaching it to container, since the framework adds the
     * returned view; initViews fills both layers before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater
                .inflate(R.layout.fragment_mag5, container, false);

        initViews();
        return rootView;
    }
}
