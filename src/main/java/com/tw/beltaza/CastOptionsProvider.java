/*
 * Supplies the app's cast options by inheriting CaaSCastOptionProvider and overriding one setting:
 * it returns null as the target activity class name.
 */
package com.tw.beltaza;

import com.normetor.player.playback.cast.presentation.CaaSCastOptionProvider;

/**
 * The app's Cast options (named in the manifest), as the cast SDK asks its host to give them. A
 * tap on the cast notification opens the SDK's expanded controller: the app's course screens
 * need extras a notification does not carry.
 */
public class CastOptionsProvider extends CaaSCastOptionProvider {

    @Override
    public String getTargetActivityClassName() {
        return null;
    }
}
