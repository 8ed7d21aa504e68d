package com.rennoto.pipmagazinephotoeditor.Activities;

class ClearFlagRunnable implements Runnable {

    ClearFlagRunnable(MainActivity mainactivity) {
        activity = mainactivity;
    }

    /**
     * Resets backPressedOnce so the next back press counts as the first again.
     */
    public void run() {
        activity.backPressedOnce = false;
    }

    final MainActivity activity;
}
