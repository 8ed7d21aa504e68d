/*
 * Builds a two-layer picture from static bitmaps held by MainActivity. onCreateView inflates
 * fragment_mag20 and hands off to initViews, which binds both ImageViews, sets the radius to 10
 * and fills each layer. After that the host drives the fragment through its public methods.
 * refreshEffect reads the static PipEffectActivity.pickTarget to choose which layer to reload,
 * setBlurRadius re-blurs the background, and the two apply methods pass one layer to ImageEffects
 * by a string code. The fragment does not own the bitmaps, so callers must update the MainActivity
 * fields before asking for a refresh.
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
 * Shows MainActivity.imageBitmap over a blurred copy of MainActivity.blurSourceBitmap, laid
 * out by fragment_mag20. The view fields stay null until onCreateView runs, so the public methods
 * must not be called before then.
 */
public class MagazineFragment20 extends Fragment {
    private View rootView;
    /**
     * imageView is the foreground layer (iv_Image) and blurView is the blurred background
     * (iv_blur); both are looked up again each time onCreateView runs.
     */
    private ImageView imageView, blurView;
/**
 * Radius used by every re-blur in refreshEffect; initViews replaces this 0 with 10, so the first
 * blur always uses 10 until setBlurRadius overwrites it.
 */
int blurRadius = 0;

    private void initViews() {

        blurView = (ImageView) rootView.findViewById(R.id.iv_blur);
        imageView = (ImageView) rootView.findViewById(R.id.iv_Image);
        // Assigned on every initViews call, so a radius chosen through setBlurRadius reverts to 10
        // whenever onCreateView runs again for a recreated view.
        blurRadius = 10;
        // getActivity() returns null when the fragment is detached, so this blur depends on being
        // reached from onCreateView; the returned bitmap becomes the background layer.
        blurView.setImageBitmap(BlurHelper.blur
                    (getActivity(), MainActivity.blurSourceBitmap, blurRadius));

        imageView.setImageBitmap(MainActivity.imageBitmap);



    }

    // Redraws the foreground (2), the blurred background (1) or both (0)
    public void refreshEffect(){

            // Any pickTarget value other than 0, 1 or 2 leaves both layers untouched.
            if (PipEffectActivity.pickTarget == 2) {
                imageView.setImageBitmap(MainActivity.imageBitmap);

            } else if (PipEffectActivity.pickTarget == 1) {
                // Reuses the stored blurRadius, so the background matches the last value given to
                // setBlurRadius, or 10 if there was none.
                blurView.setImageBitmap(BlurHelper.blur
                        (getActivity(), MainActivity.blurSourceBitmap, blurRadius));
            } else if (PipEffectActivity.pickTarget == 0) {
                blurView.setImageBitmap(BlurHelper.blur
                        (getActivity(), MainActivity.blurSourceBitmap, blurRadius));
                imageView.setImageBitmap(MainActivity.imageBitmap);

            }

    }
    /**
     * Stores the radius first so later refreshEffect calls keep it, then blurs at once with x; for
     * example, setBlurRadius(25) followed by refreshEffect with pickTarget 1 blurs the same source
     * twice at 25.
     */
    public void setBlurRadius(int x){
        blurRadius = x;


        blurView.setImageBitmap(BlurHelper.blur
                (getActivity(), MainActivity.blurSourceBitmap, x));


    }
    /**
     * Maps "none" to ImageEffects.clearEffect and "1" through "22" to the matching applyEffectN on
     * the background view. Any other string, such as "23" or "", matches no branch and does
     * nothing. A null effect throws NullPointerException at the first equals call.
     */
    public  void applyBlurEffect(String effect){

        if (effect.equals("none")){
            ImageEffects.clearEffect(blurView);
        } else if (effect.equals("1")){
            ImageEffects.applyEffect1(blurView);
        } else if (effect.equals("2")){
            ImageEffects.applyEffect2(blurView);
        }else if (effect.equals("3")){
            ImageEffects.applyEffect3(blurView);
        }else if (effect.equals("4")){
            ImageEffects.applyEffect4(blurView);
        }else if (effect.equals("5")){
            ImageEffects.applyEffect5(blurView);
        }else if (effect.equals("6")){
            ImageEffects.applyEffect6(blurView);
        }else if (effect.equals("7")){
            ImageEffects.applyEffect7(blurView);
        }else if (effect.equals("8")){
            ImageEffects.applyEffect8(blurView);
        }else if (effect.equals("9")){
            ImageEffects.applyEffect9(blurView);
        }else if (effect.equals("10")){
            ImageEffects.applyEffect10(blurView);
        }else if (effect.equals("11")){
            ImageEffects.applyEffect11(blurView);
        }else if (effect.equals("12")){
            ImageEffects.applyEffect12(blurView);
        }else if (effect.equals("13")){
            ImageEffects.applyEffect13(blurView);
        }else if (effect.equals("14")){
            ImageEffects.applyEffect14(blurView);
        }else if (effect.equals("15")){
            ImageEffects.applyEffect15(blurView);
        }else if (effect.equals("16")){
            ImageEffects.applyEffect16(blurView);
        }else if (effect.equals("17")){
            ImageEffects.applyEffect17(blurView);
        }else if (effect.equals("18")){
            ImageEffects.applyEffect18(blurView);
        }else if (effect.equals("19")){
            ImageEffects.applyEffect19(blurView);
        }else if (effect.equals("20")){
            ImageEffects.applyEffect20(blurView);
        }else if (effect.equals("21")){
            ImageEffects.applyEffect21(blurView);
        }else if (effect.equals("22")){
            ImageEffects.applyEffect22(blurView);
        }




    }
    /**
     * Uses the same string codes and fall-through as applyBlurEffect, but each effect targets the
     * foreground view instead.
     */
    public  void applyImageEffect(String effect){

        if (effect.equals("none")){
            ImageEffects.clearEffect(imageView);
        } else if (effect.equals("1")){
            ImageEffects.applyEffect1(imageView);
        } else if (effect.equals("2")){
            ImageEffects.applyEffect2(imageView);
        }else if (effect.equals("3")){
            ImageEffects.applyEffect3(imageView);
        }else if (effect.equals("4")){
            ImageEffects.applyEffect4(imageView);
        }else if (effect.equals("5")){
            ImageEffects.applyEffect5(imageView);
        }else if (effect.equals("6")){
            ImageEffects.applyEffect6(imageView);
        }else if (effect.equals("7")){
            ImageEffects.applyEffect7(imageView);
        }else if (effect.equals("8")){
            ImageEffects.applyEffect8(imageView);
        }else if (effect.equals("9")){
            ImageEffects.applyEffect9(imageView);
        }else if (effect.equals("10")){
            ImageEffects.applyEffect10(imageView);
        }else if (effect.equals("11")){
            ImageEffects.applyEffect11(imageView);
        }else if (effect.equals("12")){
            ImageEffects.applyEffect12(imageView);
        }else if (effect.equals("13")){
            ImageEffects.applyEffect13(imageView);
        }else if (effect.equals("14")){
            ImageEffects.applyEffect14(imageView);
        }else if (effect.equals("15")){
            ImageEffects.applyEffect15(imageView);
        }else if (effect.equals("16")){
            ImageEffects.applyEffect16(imageView);
        }else if (effect.equals("17")){
            ImageEffects.applyEffect17(imageView);
        }else if (effect.equals("18")){
            ImageEffects.applyEffect18(imageView);
        }else if (effect.equals("19")){
            ImageEffects.applyEffect19(imageView);
        }else if (effect.equals("20")){
            ImageEffects.applyEffect20(imageView);
        }else if (effect.equals("21")){
            ImageEffects.applyEffect21(imageView);
        }else if (effect.equals("22")){
            ImageEffects.applyEffect22(imageView);
        }




    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_mag20, container, false);
        // Must come after the inflate so that rootView is already set when initViews looks up the
        // two ImageViews.
        initViews();
        return rootView;
    }
}
