/*
 * Returns from ExitActivity to MainActivity, playing the animation1 and animation2 resources as
 * the custom transition, and then finishes ExitActivity.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.rennoto.pipmagazinephotoeditor.R;

class ExitToMainClickListener implements View.OnClickListener {

    final ExitActivity exitActivity;

    ExitToMainClickListener(ExitActivity activity){
        exitActivity=activity;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(View view) {
        Intent intent = new Intent(exitActivity.getApplicationContext(), MainActivity.class);
        // CLEAR_TOP finishes any activities above a MainActivity already in the task, so Back
        // cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle animation =
                ActivityOptions.makeCustomAnimation(exitActivity.getApplicationContext(), R.anim.animation1,
                        R.anim.animation2).toBundle();
        // Passing an options Bundle to startActivity needs API 16, which the TargetApi annotation
        // on onClick acknowledges.
        exitActivity.startActivity(intent, animation);

        exitActivity.finish();
    }
}
