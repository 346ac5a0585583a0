/*
 * Offers two static entry points that take an AudioPlayerCallback with an integer command or state
 * values.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui;

public final class PlayerControls {

    public static void sendPlayerCommand(  AudioPlayerCallback callback,   int command) {
    }

    public static void sendPlayerState(  AudioPlayerCallback callback,   int state, int what, int extra) {
    }
}
