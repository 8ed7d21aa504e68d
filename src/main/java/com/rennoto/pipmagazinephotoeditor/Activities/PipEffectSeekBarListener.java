/*
 * Forwards seek bar moves to PipEffectActivity.applyBlurLevel, adding one to the progress so the
 * lowest level sent is 1 rather than 0.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.widget.SeekBar;

class PipEffectSeekBarListener implements SeekBar.OnSeekBarChangeListener {

   final PipEffectActivity pipEffectActivity;

    PipEffectSeekBarListener(PipEffectActivity activity){
        pipEffectActivity=activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so programmatic setProgress calls also change the level.
        pipEffectActivity.applyBlurLevel(progress+1);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
