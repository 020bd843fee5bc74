/*
 * Runs on the main thread's handler, starts a DisplayCountdown that ticks each second for the
 * campaign's delay, and stores it in the manager's displayTimer so a later match can cancel it.
 */
package com.minevel.aiqua.sdk;

import org.json.JSONObject;

class DisplayDelayTask implements Runnable {
    final InAppManager manager;
    final int delayMillis;
    final JSONObject campaign;

    DisplayDelayTask(InAppManager manager, int delayMillis, JSONObject campaign) {
        this.manager = manager;
        this.delayMillis = delayMillis;
        this.campaign = campaign;
    }

    @Override
    public void run() {
        manager.displayTimer = new DisplayCountdown(this, delayMillis, 1000L);
        manager.displayTimer.start();
    }
}
