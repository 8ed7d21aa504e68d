/*
 * Builds a two-layer magazine page: once the view is created, the back ImageView shows
 * MainActivity.blurSourceBitmap blurred at a default radius of 10, and the front one shows
 * MainActivity.imageBitmap as is. After that, callers drive it through its public methods.
 * updateFromPipEffect reloads one or both layers after the static bitmaps change, setBlurRadius
 * re-blurs the back layer and remembers the strength, and the two filter methods pass an effect
 * code to ImageEffects for one layer each. These methods use the view fields, so they only work
 * after onCreateView has run.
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
 * Shows one magazine layout as two stacked pictures: a blurred copy of MainActivity.blurSourceBitmap
 * behind, and MainActivity.imageBitmap unchanged. Both are static fields on MainActivity, so they
 * must be set before this view is created.
 */
public class Mag14Fragment extends Fragment {

    /**
     * The inflated layout root, kept so that initViews can find the two ImageViews; it is null
     * until onCreateView runs.
     */
    private View rootView;
    /**
     * These are the back (blurred) and front (plain) layers. Both stay null until onCreateView, so
     * a public method that reaches one of them earlier throws NullPointerException.
     */
    private ImageView blurImageView, imageView;
    /**
     * The radius last used for the back layer, which updateFromPipEffect reuses. initViews resets
     * it to 10 whenever the view is built, so a radius set by setBlurRadius is lost when the view
     * is rebuilt.
     */
    int blurRadius;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to
        // container.
        rootView = inflater.inflate(R.layout.fragment_mag14, container,
                false);
        // Must follow the inflate, since initViews looks up its views in rootView.
        initViews();
        return rootView;
    }
    private void initViews() {
        blurImageView = (ImageView) rootView.findViewById(R.id.iv_blur);
        imageView = (ImageView) rootView.findViewById(R.id.iv_Image);
        // Set before the first blur so that the initial image and later updateFromPipEffect
        // refreshes use the same radius.
        blurRadius = 10;
        blurImageView
                .setImageBitmap(BlurHelper.blur(
                        getActivity(), MainActivity.blurSourceBitmap, blurRadius));
        imageView.setImageBitmap(MainActivity.imageBitmap);
    }
    // Reloads the views chosen by pickTarget: 2 = image, 1 = blur, 0 = both
    public void updateFromPipEffect(){
        // pickTarget is read at call time. Any value other than 0, 1 or 2 matches no branch and
        // leaves both layers as they are. Example: with pickTarget 1 and blurRadius set to 20
        // earlier, only the back layer is rebuilt, at radius 20.
        if (PipEffectActivity.pickTarget == 2) {
            imageView.setImageBitmap(MainActivity.imageBitmap);
        } else if (PipEffectActivity.pickTarget == 1) {
            blurImageView
                    .setImageBitmap(BlurHelper.blur(
                            getActivity(), MainActivity.blurSourceBitmap, blurRadius));
        } else if (PipEffectActivity.pickTarget == 0) {
            blurImageView
                    .setImageBitmap(BlurHelper.blur(
                            getActivity(), MainActivity.blurSourceBitmap, blurRadius));
            imageView.setImageBitmap(MainActivity.imageBitmap);
        }
    }

    /**
     * Storing the radius first makes later refreshes keep it. For example, setBlurRadius(20)
     * followed by updateFromPipEffect with pickTarget 0 re-blurs at 20, not at 10.
     */
    public void setBlurRadius(int radius) {
        this.blurRadius = radius;
        // Blurs MainActivity.blurSourceBitmap afresh each time, so calls replace rather than stack:
        // calling with 20 after 10 gives the radius-20 result, not a blur of the already blurred
        // image.
        blurImageView
                .setImageBitmap(BlurHelper.blur(getActivity(),
                        MainActivity.blurSourceBitmap, radius));
    }

    /**
     * Maps an effect code to an ImageEffects call that receives only the back layer: "none" goes
     * to clearEffect, and "1" through "22" go to the applyEffect method with the same number.
     * Matching is exact, so "01", " 5" or "23" select nothing and the call does nothing. A null
     * code throws NullPointerException at the first equals.
     */
    public void applyBlurFilter(String effects) {
        // The checks run top to bottom and stop at the first match, and each code string fits
        // exactly one branch.
        if (effects.equals("none")) {
            ImageEffects.clearEffect(blurImageView);
        } else if (effects.equals("1")) {
            ImageEffects.applyEffect1(blurImageView);
        } else if (effects.equals("2")) {
            ImageEffects.applyEffect2(blurImageView);
        } else if (effects.equals("3")) {
            ImageEffects.applyEffect3(blurImageView);
        } else if (effects.equals("4")) {
            ImageEffects.applyEffect4(blurImageView);
        } else if (effects.equals("5")) {
            ImageEffects.applyEffect5(blurImageView);
        } else if (effects.equals("6")) {
            ImageEffects.applyEffect6(blurImageView);
        } else if (effects.equals("7")) {
            ImageEffects.applyEffect7(blurImageView);
        } else if (effects.equals("8")) {
            ImageEffects.applyEffect8(blurImageView);
        } else if (effects.equals("9")) {
            ImageEffects.applyEffect9(blurImageView);
        } else if (effects.equals("10")) {
            ImageEffects.applyEffect10(blurImageView);
        } else if (effects.equals("11")) {
            ImageEffects.applyEffect11(blurImageView);
        } else if (effects.equals("12")) {
            ImageEffects.applyEffect12(blurImageView);
        } else if (effects.equals("13")) {
            ImageEffects.applyEffect13(blurImageView);
        } else if (effects.equals("14")) {
            ImageEffects.applyEffect14(blurImageView);
        } else if (effects.equals("15")) {
            ImageEffects.applyEffect15(blurImageView);
        } else if (effects.equals("16")) {
            ImageEffects.applyEffect16(blurImageView);
        } else if (effects.equals("17")) {
            ImageEffects.applyEffect17(blurImageView);
        } else if (effects.equals("18")) {
            ImageEffects.applyEffect18(blurImageView);
        } else if (effects.equals("19")) {
            ImageEffects.applyEffect19(blurImageView);
        } else if (effects.equals("20")) {
            ImageEffects.applyEffect20(blurImageView);
        } else if (effects.equals("21")) {
            ImageEffects.applyEffect21(blurImageView);
        } else if (effects.equals("22")) {
            ImageEffects.applyEffect22(blurImageView);
        }
    }

    /**
     * Uses the same code table as applyBlurFilter but passes only imageView to ImageEffects, so
     * the two layers can be given different codes; for example, "3" here and "none" for the back
     * layer.
     */
    public void applyImageFilter(String effects) {
        if (effects.equals("none")) {
            ImageEffects.clearEffect(imageView);
        } else if (effects.equals("1")) {
            ImageEffects.applyEffect1(imageView);
        } else if (effects.equals("2")) {
            ImageEffects.applyEffect2(imageView);
        } else if (effects.equals("3")) {
            ImageEffects.applyEffect3(imageView);
        } else if (effects.equals("4")) {
            ImageEffects.applyEffect4(imageView);
        } else if (effects.equals("5")) {
            ImageEffects.applyEffect5(imageView);
        } else if (effects.equals("6")) {
            ImageEffects.applyEffect6(imageView);
        } else if (effects.equals("7")) {
            ImageEffects.applyEffect7(imageView);
        } else if (effects.equals("8")) {
            ImageEffects.applyEffect8(imageView);
        } else if (effects.equals("9")) {
            ImageEffects.applyEffect9(imageView);
        } else if (effects.equals("10")) {
            ImageEffects.applyEffect10(imageView);
        } else if (effects.equals("11")) {
            ImageEffects.applyEffect11(imageView);
        } else if (effects.equals("12")) {
            ImageEffects.applyEffect12(imageView);
        } else if (effects.equals("13")) {
            ImageEffects.applyEffect13(imageView);
        } else if (effects.equals("14")) {
            ImageEffects.applyEffect14(imageView);
        } else if (effects.equals("15")) {
            ImageEffects.applyEffect15(imageView);
        } else if (effects.equals("16")) {
            ImageEffects.applyEffect16(imageView);
        } else if (effects.equals("17")) {
            ImageEffects.applyEffect17(imageView);
        } else if (effects.equals("18")) {
            ImageEffects.applyEffect18(imageView);
        } else if (effects.equals("19")) {
            ImageEffects.applyEffect19(imageView);
        } else if (effects.equals("20")) {
            ImageEffects.applyEffect20(imageView);
        } else if (effects.equals("21")) {
            ImageEffects.applyEffect21(imageView);
        } else if (effects.equals("22")) {
            ImageEffects.applyEffect22(imageView);
        }
    }
}
