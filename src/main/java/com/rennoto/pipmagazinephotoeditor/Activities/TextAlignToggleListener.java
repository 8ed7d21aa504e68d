/*
 * Advances an alignment state held in ImageEditingActivity.activeIndex on each click. It sets the
 * gravity icon, the activity's textInput and the given TextView to the new alignment.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.rennoto.pipmagazinephotoeditor.R;

class TextAlignToggleListener implements View.OnClickListener {
 final ImageEditingActivity imageEditingActivity;
 final TextView textView;

    TextAlignToggleListener(ImageEditingActivity activity, TextView textView){
        imageEditingActivity=activity;
        this.textView=textView;}
    
 // cycles the alignment: center -> right -> left -> center
 @Override
 public void onClick(View v) {

     // activeIndex 0 means center, 1 right and 2 left. Any other value matches no branch, so
     // clicks do nothing until the value is set back to 0, 1 or 2.
     if(imageEditingActivity.activeIndex==0)
     { imageEditingActivity.activeIndex=1;
         imageEditingActivity.gravityIcon.setImageDrawable(imageEditingActivity.getResources().getDrawable(R.drawable.ic_align_right));
         imageEditingActivity.textInput.setGravity(Gravity.RIGHT);
         textView.setGravity(Gravity.RIGHT);
     }
     else if(imageEditingActivity.activeIndex==1)
     {
         imageEditingActivity.gravityIcon.setImageDrawable(imageEditingActivity.getResources().getDrawable(R.drawable.ic_align_left));
         imageEditingActivity.textInput.setGravity(Gravity.LEFT);
         textView.setGravity(Gravity.LEFT);
         // Here the index is set after the views change, and the order has no effect because
         // nothing reads it in between.
         imageEditingActivity.activeIndex=2;
     }
     else if(imageEditingActivity.activeIndex==2)
     {
         imageEditingActivity.activeIndex=0;
         imageEditingActivity.gravityIcon.setImageDrawable(imageEditingActivity.getResources().getDrawable(R.drawable.ic_aligncenter));
         imageEditingActivity.textInput.setGravity(Gravity.CENTER);
         textView.setGravity(Gravity.CENTER);
     }
 }
}
