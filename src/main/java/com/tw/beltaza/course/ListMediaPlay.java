/*
 * Keeps one shared MediaPlayer in a static field, created on the first instance() call, and
 * records the current audio's id and title in static fields.
 */
package com.tw.beltaza.course;

import android.media.MediaPlayer;

public class ListMediaPlay extends MediaPlayer {
    private static ListMediaPlay player;
    public static String audioId = "";
    public static String audioTitle = "";

    public static ListMediaPlay instance(String id,String title){
        if (player==null){
            player = new ListMediaPlay();
        }
        audioId = id;
        audioTitle = title;
        return player;
    }

    public static ListMediaPlay instance(){
        if (player==null){
            player = new ListMediaPlay();
        }
        return player;
    }


    public String getAudioId() {
        return audioId;
    }

    public String getAudioTitle() {
        return audioTitle;
    }

    /**
     * Releases the shared player and clears it so the next instance() creates a fresh one; with no
     * player, the id is left unchanged.
     */
    public void setRelease(String id){
        if (player==null){
            return;
        }
        audioId = id;
        player.release();
        player = null;
    }
}
