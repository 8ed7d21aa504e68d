package com.rennoto.pipmagazinephotoeditor.Activities;

import android.widget.SeekBar;

class VignetteSeekBarListener
        implements android.widget.SeekBar.OnSeekBarChangeListener {

    VignetteSeekBarListener(ImageEditingActivity imageeditingactivity) {
        activity = imageeditingactivity;
    }

    /**
     * Maps progress to a fraction: progress 35 gives a feather of 0.35. The feather updates while
     * the user drags, not only on release.
     */
    public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {

        activity.ivImage.setVignetteFeather(i / 100F);
    }

    public void onStartTrackingTouch(SeekBar seekbar) {
    }

    public void onStopTrackingTouch(SeekBar seekbar) {
    }

    final ImageEditingActivity activity;
}
