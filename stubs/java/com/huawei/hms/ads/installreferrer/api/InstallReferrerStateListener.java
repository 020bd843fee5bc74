package com.huawei.hms.ads.installreferrer.api;

/**
 * Stand-in for the listener interface of Huawei's install referrer API (not served by the
 * registries here). Branch names it in a class that the JVM (not ART) verifies as soon as Branch
 * reads its install referrers, so without it every resumed activity fails under Robolectric. The
 * client class stays absent, so Branch still finds no Huawei referrer and never calls this.
 */
public interface InstallReferrerStateListener {

    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
