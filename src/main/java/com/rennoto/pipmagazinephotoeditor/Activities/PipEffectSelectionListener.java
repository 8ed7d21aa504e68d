/*
 * An item-selected listener for PipEffectActivity in which both callbacks are empty, so selecting
 * or clearing an item in the attached AdapterView has no effect here.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.view.View;
import android.widget.AdapterView;

class PipEffectSelectionListener implements AdapterView.OnItemSelectedListener {
  
    final PipEffectActivity pipEffectActivity;

    PipEffectSelectionListener(PipEffectActivity activity){
        pipEffectActivity=activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
    }
    
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
