/*
 * Sets MainActivity.backPressedOnce back to false when run; whoever posts it decides when the flag
 * clears.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

class ClearFlagRunnable implements Runnable {

    ClearFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.backPressedOnce = false;
    }

    final MainActivity activity;
}
