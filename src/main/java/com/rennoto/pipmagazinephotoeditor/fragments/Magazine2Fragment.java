/*
 * Renders a two-layer picture-in-picture page: MainActivity.blurSourceBitmap blurred as a backdrop
 * behind the unblurred MainActivity.imageBitmap, both static fields shared with the activities.
 * onCreateView inflates fragment_mag2, and initViews locates both ImageViews, sets the radius to
 * 10 and draws both layers. refreshEffects and setBlurRadius rely on those views being assigned,
 * so they can only be called after onCreateView. They redraw from the static bitmaps as they are
 * at call time, while applyBlurEffect and applyImageEffect give one view to an ImageEffects
 * routine chosen by an id string.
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

public class Magazine2Fragment extends Fragment {

    /**
     * Inflated layout; initViews reads both image views from it, so it must be assigned before
     * initViews runs.
     */
    private View rootView;
    /**
     * blurView is the blurred backdrop and imageView the sharp photo; neither is set before
     * initViews.
     */
    private ImageView blurView, imageView;
    /**
     * Radius last handed to BlurHelper.blur, kept so refreshEffects redraws the backdrop at the
     * same strength; package-private, so code in this package can change it without a redraw.
     */
    int blurRadius;

    private void initViews(){
        blurView = (ImageView) rootView.findViewById(R.id.iv_blur);
        imageView = (ImageView) rootView.findViewById(R.id.iv_Image);
        // Each inflation resets the radius to 10, so a radius set before the view is recreated is
        // not kept.
        blurRadius = 10;
        // The backdrop is made from blurSourceBitmap instead of imageBitmap, so the two layers may
        // differ in content.
        blurView.setImageBitmap(BlurHelper.blur(getActivity(), MainActivity.blurSourceBitmap,blurRadius));
        // imageBitmap is shown unprocessed on the photo layer.
        imageView.setImageBitmap(MainActivity.imageBitmap);
    }

    // Mode 2 refreshes only the photo, 1 only the blurred background, 0 both.
    public void refreshEffects(){
        // Any other pickTarget value leaves both views untouched. Calling this before
        // onCreateView fails because the views are still null.
        if(PipEffectActivity.pickTarget==2){
            imageView.setImageBitmap(MainActivity.imageBitmap);
        }
        else if(PipEffectActivity.pickTarget==1){
            // Re-blurs with the stored blurRadius, so a radius from setBlurRadius survives the
            // refresh.
            blurView.setImageBitmap(BlurHelper.blur(getActivity(), MainActivity.blurSourceBitmap,blurRadius));
        }else if(PipEffectActivity.pickTarget==0){
            blurView.setImageBitmap(BlurHelper.blur(getActivity(), MainActivity.blurSourceBitmap,blurRadius));
            imageView.setImageBitmap(MainActivity.imageBitmap);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_mag2, container, false);
        // initViews has to come after inflate because it searches rootView for the image views.
        initViews();
        return rootView;
    }

    /**
     * Records the radius for later mode 0 or 1 refreshes, then re-blurs straight away; for example
     * setBlurRadius(15) redraws the backdrop at radius 15 and leaves the photo alone.
     */
    public void setBlurRadius(int radius){
        blurRadius = radius;
        blurView.setImageBitmap(BlurHelper.blur(getActivity(), MainActivity.blurSourceBitmap, radius));
    }

    /**
     * "none" calls ImageEffects.clearEffect and "1" through "22" call the matching applyEffectN,
     * each on the backdrop view only. Any other id, such as "0" or "23", matches nothing and has
     * no effect, and a null id throws NullPointerException at the first equals call.
     */
    public void applyBlurEffect(String id){

        if(id.equals("none")){
            ImageEffects.clearEffect(blurView);
        }else if(id.equals("1")){
            ImageEffects.applyEffect1(blurView);
        }else if(id.equals("2")){
            ImageEffects.applyEffect2(blurView);
        }else if(id.equals("3")){
            ImageEffects.applyEffect3(blurView);
        }else if(id.equals("4")){
            ImageEffects.applyEffect4(blurView);
        }else if(id.equals("5")){
            ImageEffects.applyEffect5(blurView);
        }else if(id.equals("6")){
            ImageEffects.applyEffect6(blurView);
        }else if(id.equals("7")){
            ImageEffects.applyEffect7(blurView);
        }else if(id.equals("8")){
            ImageEffects.applyEffect8(blurView);
        }
        else if(id.equals("9")){
            ImageEffects.applyEffect9(blurView);
        }
        else if(id.equals("10")){
            ImageEffects.applyEffect10(blurView);
        }
        else if(id.equals("11")){
            ImageEffects.applyEffect11(blurView);
        }
        else if(id.equals("12")){
            ImageEffects.applyEffect12(blurView);
        }
        else if(id.equals("13")){
            ImageEffects.applyEffect13(blurView);
        }
        else if(id.equals("14")){
            ImageEffects.applyEffect14(blurView);
        }
        else if(id.equals("15")){
            ImageEffects.applyEffect15(blurView);
        }
        else if(id.equals("16")){
            ImageEffects.applyEffect16(blurView);
        }
        else if(id.equals("17")){
            ImageEffects.applyEffect17(blurView);
        }
        else if(id.equals("18")){
            ImageEffects.applyEffect18(blurView);
        }
        else if(id.equals("19")){
            ImageEffects.applyEffect19(blurView);
        }
        else if(id.equals("20")){
            ImageEffects.applyEffect20(blurView);
        }else if(id.equals("21")){
            ImageEffects.applyEffect21(blurView);
        }else if(id.equals("22")){
            ImageEffects.applyEffect22(blurView);
        }
    }


    /**
     * Mirrors applyBlurEffect for the photo view, so backdrop and photo can carry different
     * effects; an unmatched id leaves the photo as it is.
     */
    public void applyImageEffect(String id){

        if(id.equals("none")){
            ImageEffects.clearEffect(imageView);
        }else if(id.equals("1")){
            ImageEffects.applyEffect1(imageView);
        }else if(id.equals("2")){
            ImageEffects.applyEffect2(imageView);
        }else if(id.equals("3")){
            ImageEffects.applyEffect3(imageView);
        }else if(id.equals("4")){
            ImageEffects.applyEffect4(imageView);
        }else if(id.equals("5")){
            ImageEffects.applyEffect5(imageView);
        }else if(id.equals("6")){
            ImageEffects.applyEffect6(imageView);
        }else if(id.equals("7")){
            ImageEffects.applyEffect7(imageView);
        }else if(id.equals("8")){
            ImageEffects.applyEffect8(imageView);
        }
        else if(id.equals("9")){
            ImageEffects.applyEffect9(imageView);
        }
        else if(id.equals("10")){
            ImageEffects.applyEffect10(imageView);
        }
        else if(id.equals("11")){
            ImageEffects.applyEffect11(imageView);
        }
        else if(id.equals("12")){
            ImageEffects.applyEffect12(imageView);
        }
        else if(id.equals("13")){
            ImageEffects.applyEffect13(imageView);
        }
        else if(id.equals("14")){
            ImageEffects.applyEffect14(imageView);
        }
        else if(id.equals("15")){
            ImageEffects.applyEffect15(imageView);
        }
        else if(id.equals("16")){
            ImageEffects.applyEffect16(imageView);
        }
        else if(id.equals("17")){
            ImageEffects.applyEffect17(imageView);
        }
        else if(id.equals("18")){
            ImageEffects.applyEffect18(imageView);
        }
        else if(id.equals("19")){
            ImageEffects.applyEffect19(imageView);
        }
        else if(id.equals("20")){
            ImageEffects.applyEffect20(imageView);
        }else if(id.equals("21")){
            ImageEffects.applyEffect21(imageView);
        }else if(id.equals("22")){
            ImageEffects.applyEffect22(imageView);
        }
    }
}
