/*
 * Seek bar listener that sets the image view's vignette feather on every progress change, whether
 * or not it came from the user.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.widget.SeekBar;

class VignetteSeekBarListener
        implements android.widget.SeekBar.OnSeekBarChangeListener {

    VignetteSeekBarListener(ImageEditingActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Float division turns progress into a fraction: 50 gives 0.5 and 100 gives 1.0, so the
        // seek bar's max sets the largest feather.
        activity.ivImage.setVignetteFeather(progress / 100F);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    final ImageEditingActivity activity;
}
