/*
 * Maps a tapped row of a list on PipEffectActivity to a string key passed to setImagePath. Row 0
 * passes "none" and rows 1 to 18 pass their own index as text. Any higher row falls through every
 * branch and leaves the image path unchanged.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.view.View;
import android.widget.AdapterView;

class PipEffectItemClickListener implements AdapterView.OnItemClickListener {

    final PipEffectActivity pipEffectActivity;

    PipEffectItemClickListener(PipEffectActivity activity){
        pipEffectActivity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 sends the literal "none" rather than "0", so it is the one key that is not the row
        // number.
        if (position == 0) {
            pipEffectActivity.setImagePath("none");
        } else if (position == 1) {
            // From row 1 onward, the key equals String.valueOf(position); for example, row 7 sends
            // "7".
            pipEffectActivity.setImagePath("1");
        }  else if (position == 2) {
            pipEffectActivity.setImagePath("2");
        }  else if (position == 3) {
            pipEffectActivity.setImagePath("3");
        }  else if (position == 4) {
            pipEffectActivity.setImagePath("4");
        }  else if (position == 5) {
            pipEffectActivity.setImagePath("5");
        }  else if (position == 6) {
            pipEffectActivity.setImagePath("6");
        }  else if (position == 7) {
            pipEffectActivity.setImagePath("7");
        }  else if (position == 8) {
            pipEffectActivity.setImagePath("8");
        }  else if (position == 9) {
            pipEffectActivity.setImagePath("9");
        }  else if (position == 10) {
            pipEffectActivity.setImagePath("10");
        }  else if (position == 11) {
            pipEffectActivity.setImagePath("11");
        }  else if (position == 12) {
            pipEffectActivity.setImagePath("12");
        }  else if (position == 13) {
            pipEffectActivity.setImagePath("13");
        }  else if (position == 14) {
            pipEffectActivity.setImagePath("14");
        }  else if (position == 15) {
            pipEffectActivity.setImagePath("15");
        }  else if (position == 16) {
            pipEffectActivity.setImagePath("16");
        }  else if (position == 17) {
            pipEffectActivity.setImagePath("17");
        }  else if (position == 18) {
            // Row 18 is the last handled row. A row 19 needs its own branch, or its tap does
            // nothing.
            pipEffectActivity.setImagePath("18");
        }
    }
}
