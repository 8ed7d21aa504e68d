/*
 * Forwards the intensity bar's position to the editor's ImageViewVignette, mapped onto that view's
 * -100..100 range.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.widget.SeekBar;

// ── Vignette intensity seekbar listener ────────────

class VignetteIntensityListener implements SeekBar.OnSeekBarChangeListener {

    final ImageEditingActivity editor;

    VignetteIntensityListener(ImageEditingActivity editor) {
        this.editor = editor;
    }

    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // For a bar running 0 to 100, 0 gives -100, 50 gives 0 and 100 gives 100. fromUser is not
        // checked, so changes made in code apply too.
        editor.ivImage.setVignetteIntensity(progress * 2 - 100);
    }

    /**
     * The interface requires the touch start and stop callbacks, but they have nothing to do,
     * because the value is applied on every change.
     */
    @Override public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override public void onStopTrackingTouch(SeekBar seekBar) { }
}
