/*
 * Shows the shared sharp bitmap over a blurred version of a shared source bitmap, laid out by
 * fragment_mag25. onCreateView inflates the layout, then initViews locates both image views, sets
 * the starting radius and loads both layers. Since the public methods dereference those view
 * fields, they must only be called after onCreateView. When a picture changes, the host sets
 * PipEffectActivity.pickTarget and calls updatePipEffect. setBlurRadius re-blurs the background,
 * and applyBlurEffect or applySharpEffect apply a numbered effect to one layer.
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
 * Shows a blurred copy of MainActivity.blurSourceBitmap behind MainActivity.imageBitmap. Both are read
 * from the static fields each time a method runs, so they reflect whatever those fields hold at
 * that moment.
 */
public class MagazineFragment25 extends Fragment {

    /**
     * Holds the inflated layout so initViews can find its children; it is null before
     * onCreateView.
     */
    private View rootView;
    private ImageView sharpImageView;
    private ImageView blurImageView;
    /**
     * Radius given to BlurHelper.blur for each re-blur. It is 0 by field default, 10 once
     * initViews runs, and whatever setBlurRadius last stored after that.
     */
    int blurRadius;

    /**
     * rootView must already be assigned. If either view id is absent from the layout, findViewById
     * returns null and setImageBitmap below throws.
     */
    private void initViews() {
        blurImageView = rootView.findViewById(R.id.iv_blur);
        sharpImageView = rootView.findViewById(R.id.iv_Image);
        // Reapplied whenever the view is created, so a radius set earlier through setBlurRadius is
        // lost on recreation and 10 is used again.
        blurRadius = 10;
        blurImageView.setImageBitmap(BlurHelper.blur(getActivity(), MainActivity.blurSourceBitmap, blurRadius));
        sharpImageView.setImageBitmap(MainActivity.imageBitmap);
    }

    // pickTarget: 2 refreshes the sharp image, 1 the blurred background, 0 both
    public void updatePipEffect() {
        // Values of pickTarget other than 0, 1 or 2 reach no branch, leaving both views as they
        // were.
        if (PipEffectActivity.pickTarget == 2) {
            sharpImageView.setImageBitmap(MainActivity.imageBitmap);
        } else if (PipEffectActivity.pickTarget == 1) {
            // Keeps the stored radius for a new background: after setBlurRadius(12), a new source
            // is blurred at 12 rather than 10.
            blurImageView.setImageBitmap(BlurHelper.blur(getActivity(), MainActivity.blurSourceBitmap, blurRadius));
        } else if (PipEffectActivity.pickTarget == 0) {
            blurImageView.setImageBitmap(BlurHelper.blur(getActivity(), MainActivity.blurSourceBitmap, blurRadius));
            sharpImageView.setImageBitmap(MainActivity.imageBitmap);
        }
    }

    /**
     * Blurs the original source anew each time, so successive calls do not stack: radius 3 after
     * radius 18 shows only a radius-3 blur. The foreground is unaffected.
     */
    public void setBlurRadius(int blurRadius) {
        this.blurRadius = blurRadius;
        blurImageView.setImageBitmap(BlurHelper.blur(getActivity(), MainActivity.blurSourceBitmap, blurRadius));
    }

    /**
     * Compares effectId with exact, case-sensitive equals. "none" clears the effect, and "1"
     * through "22" each call the ImageEffects method with the matching number on the background.
     * Other strings, such as "-1", "1 " or "None", do nothing, and a null id throws
     * NullPointerException.
     */
    public void applyBlurEffect(String effectId) {
        if (effectId.equals("none")) {
            ImageEffects.clearEffect(blurImageView);
        } else if (effectId.equals("1")) {
            ImageEffects.applyEffect1(blurImageView);
        } else if (effectId.equals("2")) {
            ImageEffects.applyEffect2(blurImageView);
        } else if (effectId.equals("3")) {
            ImageEffects.applyEffect3(blurImageView);
        } else if (effectId.equals("4")) {
            ImageEffects.applyEffect4(blurImageView);
        } else if (effectId.equals("5")) {
            ImageEffects.applyEffect5(blurImageView);
        } else if (effectId.equals("6")) {
            ImageEffects.applyEffect6(blurImageView);
        } else if (effectId.equals("7")) {
            ImageEffects.applyEffect7(blurImageView);
        } else if (effectId.equals("8")) {
            ImageEffects.applyEffect8(blurImageView);
        } else if (effectId.equals("9")) {
            ImageEffects.applyEffect9(blurImageView);
        } else if (effectId.equals("10")) {
            ImageEffects.applyEffect10(blurImageView);
        } else if (effectId.equals("11")) {
            ImageEffects.applyEffect11(blurImageView);
        } else if (effectId.equals("12")) {
            ImageEffects.applyEffect12(blurImageView);
        } else if (effectId.equals("13")) {
            ImageEffects.applyEffect13(blurImageView);
        } else if (effectId.equals("14")) {
            ImageEffects.applyEffect14(blurImageView);
        } else if (effectId.equals("15")) {
            ImageEffects.applyEffect15(blurImageView);
        } else if (effectId.equals("16")) {
            ImageEffects.applyEffect16(blurImageView);
        } else if (effectId.equals("17")) {
            ImageEffects.applyEffect17(blurImageView);
        } else if (effectId.equals("18")) {
            ImageEffects.applyEffect18(blurImageView);
        } else if (effectId.equals("19")) {
            ImageEffects.applyEffect19(blurImageView);
        } else if (effectId.equals("20")) {
            ImageEffects.applyEffect20(blurImageView);
        } else if (effectId.equals("21")) {
            ImageEffects.applyEffect21(blurImageView);
        } else if (effectId.equals("22")) {
            ImageEffects.applyEffect22(blurImageView);
        }
    }

    /**
     * Mirrors applyBlurEffect for the foreground view, so both layers share one id numbering.
     * Unknown ids are ignored and a null id throws.
     */
    public void applySharpEffect(String effectId) {
        if (effectId.equals("none")) {
            ImageEffects.clearEffect(sharpImageView);
        } else if (effectId.equals("1")) {
            ImageEffects.applyEffect1(sharpImageView);
        } else if (effectId.equals("2")) {
            ImageEffects.applyEffect2(sharpImageView);
        } else if (effectId.equals("3")) {
            ImageEffects.applyEffect3(sharpImageView);
        } else if (effectId.equals("4")) {
            ImageEffects.applyEffect4(sharpImageView);
        } else if (effectId.equals("5")) {
            ImageEffects.applyEffect5(sharpImageView);
        } else if (effectId.equals("6")) {
            ImageEffects.applyEffect6(sharpImageView);
        } else if (effectId.equals("7")) {
            ImageEffects.applyEffect7(sharpImageView);
        } else if (effectId.equals("8")) {
            ImageEffects.applyEffect8(sharpImageView);
        } else if (effectId.equals("9")) {
            ImageEffects.applyEffect9(sharpImageView);
        } else if (effectId.equals("10")) {
            ImageEffects.applyEffect10(sharpImageView);
        } else if (effectId.equals("11")) {
            ImageEffects.applyEffect11(sharpImageView);
        } else if (effectId.equals("12")) {
            ImageEffects.applyEffect12(sharpImageView);
        } else if (effectId.equals("13")) {
            ImageEffects.applyEffect13(sharpImageView);
        } else if (effectId.equals("14")) {
            ImageEffects.applyEffect14(sharpImageView);
        } else if (effectId.equals("15")) {
            ImageEffects.applyEffect15(sharpImageView);
        } else if (effectId.equals("16")) {
            ImageEffects.applyEffect16(sharpImageView);
        } else if (effectId.equals("17")) {
            ImageEffects.applyEffect17(sharpImageView);
        } else if (effectId.equals("18")) {
            ImageEffects.applyEffect18(sharpImageView);
        } else if (effectId.equals("19")) {
            ImageEffects.applyEffect19(sharpImageView);
        } else if (effectId.equals("20")) {
            ImageEffects.applyEffect20(sharpImageView);
        } else if (effectId.equals("21")) {
            ImageEffects.applyEffect21(sharpImageView);
        } else if (effectId.equals("22")) {
            ImageEffects.applyEffect22(sharpImageView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false since the framework itself adds the returned view to container.
        // rootView is assigned before initViews, which depends on it.
        rootView = inflater.inflate(R.layout.fragment_mag25, container, false);
        initViews();

        return rootView;
    }
}
