/*
 * Waits out a campaign's display delay and, when the countdown finishes, shows that campaign on
 * the manager's current activity. It shows nothing if that activity is gone or hidden. Ticks do
 * nothing.
 */
package com.minevel.aiqua.sdk;

import android.app.Activity;
import android.os.CountDownTimer;

class DisplayCountdown extends CountDownTimer {

    final DisplayDelayTask delayTask;

    DisplayCountdown(DisplayDelayTask delayTask, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.delayTask = delayTask;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // currentActivity is first set when an activity starts, so it can still be null here.
        if (delayTask.manager.currentActivity == null) {
            return;
        }
        Activity activity = delayTask.manager.currentActivity.get();
        if (activity == null || !delayTask.manager.isActivityAllowed(activity)) {
            return;
        }
        delayTask.manager.displayCampaign(activity, delayTask.campaign, true);
    }
}
