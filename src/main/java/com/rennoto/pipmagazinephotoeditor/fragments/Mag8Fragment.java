/*
 * Layers MainActivity.imageBitmap over a blurred MainActivity.blurSourceBitmap in layout
 * fragment_mag8. onCreateView inflates the layout and hands over to initViews, which sets the
 * default radius and draws both layers. Afterwards the host redraws through refreshImages or
 * setBlurRadius and restyles a layer through applyBlurEffect or applyImageEffect. All of these
 * need the views assigned, so onCreateView must come first.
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
 * Shows MainActivity.blurSourceBitmap blurred in iv_blur behind MainActivity.imageBitmap in
 * iv_Image, using layout fragment_mag8. Both bitmaps are read from those static fields at each
 * redraw.
 */
public class Mag8Fragment extends Fragment {

    /**
     * Package-private root of the inflated layout, read by initViews.
     */
    View rootView;
    private ImageView blurView, imageView;
    /**
     * Radius given to BlurHelper.blur by initViews, refreshImages and setBlurRadius.
     */
    int radius;

    /**
     * Package-private, so classes in this package can call it, but only after rootView is set.
     * Every call sets radius back to 10, so a radius of 40 chosen earlier is replaced when the
     * view is built again.
     */
    void initViews() {
        blurView = rootView.findViewById(R.id.iv_blur);
        imageView = rootView.findViewById(R.id.iv_Image);
        radius = 10;
        // Blurs a fresh copy from the source bitmap, passing the activity as Context.
        blurView.setImageBitmap(BlurHelper.blur(getActivity(), MainActivity.blurSourceBitmap, radius));
        imageView.setImageBitmap(MainActivity.imageBitmap);

    }



    // Reloads the view(s) picked in PipEffectActivity: 2 = image, 1 = blur, 0 = both
    public void refreshImages(){
        // Only 0, 1 and 2 trigger a redraw; other pickTarget values leave both views untouched.
        if (PipEffectActivity.pickTarget == 2) {
            imageView.setImageBitmap(MainActivity.imageBitmap);

        } else if (PipEffectActivity.pickTarget == 1) {
            // Reuses the stored radius, so a radius of 40 from setBlurRadius blurs at 40 here.
            blurView.setImageBitmap(BlurHelper.blur(getActivity(), MainActivity.blurSourceBitmap, radius));

        } else if (PipEffectActivity.pickTarget == 0) {
            blurView.setImageBitmap(BlurHelper.blur(getActivity(), MainActivity.blurSourceBitmap, radius));
            imageView.setImageBitmap(MainActivity.imageBitmap);
        }
    }

    /**
     * The stored value feeds later refreshes too; no bounds are checked before it reaches
     * BlurHelper.blur.
     */
    public void setBlurRadius(int progress){
        radius = progress;
        blurView.setImageBitmap(BlurHelper.blur(getActivity(), MainActivity.blurSourceBitmap, radius));
    }

    /**
     * Dispatches "none" to ImageEffects.clearEffect and "1" to "22" to the matching applyEffect
     * method on the blurred view. Keys must match exactly, others are ignored, and null makes the
     * first equals throw NullPointerException.
     */
    public void applyBlurEffect(String pos){


        if (pos.equals("none")) {
            ImageEffects.clearEffect(blurView);
        }
        else if (pos.equals("1")) {
            ImageEffects.applyEffect1(blurView);
        }
        else if (pos.equals("2")) {
            ImageEffects.applyEffect2(blurView);
        }
        else if (pos.equals("3")) {
            ImageEffects.applyEffect3(blurView);
        }
        else if (pos.equals("4")) {
            ImageEffects.applyEffect4(blurView);
        }
        else if (pos.equals("5")) {
            ImageEffects.applyEffect5(blurView);
        }
        else if (pos.equals("6")) {
            ImageEffects.applyEffect6(blurView);
        }
        else if (pos.equals("7")) {
            ImageEffects.applyEffect7(blurView);
        }
        else if (pos.equals("8")) {
            ImageEffects.applyEffect8(blurView);

        }
        else if (pos.equals("9")) {
            ImageEffects.applyEffect9(blurView);
        }
        else if (pos.equals("10")) {
            ImageEffects.applyEffect10(blurView);

        }
        else if (pos.equals("11")) {
            ImageEffects.applyEffect11(blurView);

        }  else if (pos.equals("12")) {
            ImageEffects.applyEffect12(blurView);
        }
        else if (pos.equals("13")) {

            ImageEffects.applyEffect13(blurView);

        }  else if (pos.equals("14")) {
            ImageEffects.applyEffect14(blurView);

        }
        else if (pos.equals("15")) {
            ImageEffects.applyEffect15(blurView);

        }
        else if (pos.equals("16")) {
            ImageEffects.applyEffect16(blurView);

        }
        else if (pos.equals("17")) {
            ImageEffects.applyEffect17(blurView);

        }  else if (pos.equals("18")) {
            ImageEffects.applyEffect18(blurView);

        }
        else if (pos.equals("19")) {
            ImageEffects.applyEffect19(blurView);

        }
        else if (pos.equals("20")) {
            ImageEffects.applyEffect20(blurView);

        }
        else if (pos.equals("21")) {
            ImageEffects.applyEffect21(blurView);

        }
        else if (pos.equals("22")) {
            ImageEffects.applyEffect22(blurView);

        }


    }

    /**
     * Same dispatch as applyBlurEffect but on the front imageView, so each layer's effect is
     * chosen independently.
     */
    public void applyImageEffect(String pos){


        if (pos.equals("none")) {
            ImageEffects.clearEffect(imageView);
        }
        else if (pos.equals("1")) {
            ImageEffects.applyEffect1(imageView);
        }
        else if (pos.equals("2")) {
            ImageEffects.applyEffect2(imageView);
        }
        else if (pos.equals("3")) {
            ImageEffects.applyEffect3(imageView);
        }
        else if (pos.equals("4")) {
            ImageEffects.applyEffect4(imageView);
        }
        else if (pos.equals("5")) {
            ImageEffects.applyEffect5(imageView);
        }
        else if (pos.equals("6")) {
            ImageEffects.applyEffect6(imageView);
        }
        else if (pos.equals("7")) {
            ImageEffects.applyEffect7(imageView);
        }
        else if (pos.equals("8")) {
            ImageEffects.applyEffect8(imageView);

        }
        else if (pos.equals("9")) {
            ImageEffects.applyEffect9(imageView);
        }
        else if (pos.equals("10")) {
            ImageEffects.applyEffect10(imageView);

        }
        else if (pos.equals("11")) {
            ImageEffects.applyEffect11(imageView);

        }  else if (pos.equals("12")) {
            ImageEffects.applyEffect12(imageView);
        }
        else if (pos.equals("13")) {

            ImageEffects.applyEffect13(imageView);

        }  else if (pos.equals("14")) {
            ImageEffects.applyEffect14(imageView);

        }
        else if (pos.equals("15")) {
            ImageEffects.applyEffect15(imageView);

        }
        else if (pos.equals("16")) {
            ImageEffects.applyEffect16(imageView);

        }
        else if (pos.equals("17")) {
            ImageEffects.applyEffect17(imageView);

        }  else if (pos.equals("18")) {
            ImageEffects.applyEffect18(imageView);

        }
        else if (pos.equals("19")) {
            ImageEffects.applyEffect19(imageView);

        }
        else if (pos.equals("20")) {
            ImageEffects.applyEffect20(imageView);

        }
        else if (pos.equals("21")) {
            ImageEffects.applyEffect21(imageView);

        }
        else if (pos.equals("22")) {
            ImageEffects.applyEffect22(imageView);

        }


    }

    /**
     * Android recreates the fragment through this public no-argument constructor.
     */
    public Mag8Fragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The framework attaches the returned view, hence attachToRoot false.
        rootView = inflater.inflate(R.layout.fragment_mag8, container, false);
        initViews();
        return rootView;
    }
}
