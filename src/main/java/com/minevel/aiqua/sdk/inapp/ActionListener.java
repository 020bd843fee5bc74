/*
 * Every method has a default, so a view overrides only what it uses; overriding toggle or dismiss
 * also changes what the badge callbacks do.
 */
package com.minevel.aiqua.sdk.inapp;

/**
 * What an in-app view does on the user's actions. The container toggles and dismisses; a badge
 * click toggles and a badge close dismisses unless the listener handles them itself.
 */
public interface ActionListener {
    default void toggle() {
    }

    default void dismiss() {
    }

    default void onBadgeClick() {
        toggle();
    }

    default void onBadgeClose() {
        dismiss();
    }
}
