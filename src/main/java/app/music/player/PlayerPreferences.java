/*
 * Static accessors that keep playback state in the "MUSICPLAYER" preference group through
 * PrefsUtils. The current track and the track list are stored with the object helpers, while the
 * index, play mode and position are stored as numbers. Numeric getters return 0 when nothing has
 * been saved. Object getters cast whatever is stored, so a value of another type under the same
 * key fails with a ClassCastException on read.
 */
package app.music.player;

import com.bratelor.dls.marble.bean.Music;

import app.util.PrefsUtils;

import java.util.ArrayList;

public class PlayerPreferences {
    public static final String PREFS_NAME = "MUSICPLAYER";
    public static final String KEY_MUSIC = "KEY_MUSIC";
    public static final String KEY_MUSIC2 = "KEY_MUSIC2";
    public static final String KEY_MUSICLIST = "KEY_MUSICLIST";
    public static final String KEY_MUSICINDEX = "KEY_MUSICINDEX";
    public static final String KEY_PLAYMODE = "KEY_PLAYMODE";
    public static final String KEY_POSITION = "KEY_POSITION";


    public static final Music getMusic() {
        return (Music) PrefsUtils.getObjectFromHex(PREFS_NAME, KEY_MUSIC);

    }

    public static final Music getMusic2() {
        return (Music) PrefsUtils.getObjectFromHex(PREFS_NAME, KEY_MUSIC2);
    }

    /**
     * The cast is unchecked: only the outer type is checked, so an element of the wrong type fails
     * only when it is read.
     */
    public static final ArrayList<Music> getMusicList() {
        return (ArrayList<Music>) PrefsUtils.getObjectFromHex(PREFS_NAME, KEY_MUSICLIST);
    }

    public static final int getPlayMode() {
        return PrefsUtils.getInt(PREFS_NAME, KEY_PLAYMODE, 0);
    }

    public static final int getMusicIndex() {
        return PrefsUtils.getInt(PREFS_NAME, KEY_MUSICINDEX, 0);
    }

    /**
     * Stored as a long and returns 0L when absent.
     */
    public static final long getPosition() {
        return PrefsUtils.getLong(PREFS_NAME, KEY_POSITION, 0L);
    }


    public static final void setMusic(Music music) {
        PrefsUtils.putObjectAsHex(PREFS_NAME, KEY_MUSIC, music);
    }

    public static final void setMusicList(ArrayList<Music> musicList) {
        PrefsUtils.putObjectAsHex(PREFS_NAME, KEY_MUSICLIST, musicList);
    }


    public static final void setPlayMode(int playMode) {
        PrefsUtils.putInt(PREFS_NAME, KEY_PLAYMODE, playMode);
    }

    /**
     * Writes only the index and does not check it against the saved list.
     */
    public static final void setMusicIndex(int index) {
        PrefsUtils.putInt(PREFS_NAME, KEY_MUSICINDEX, index);
    }

    public static final void setPosition(long position) {
        PrefsUtils.putLong(PREFS_NAME, KEY_POSITION, position);
    }

}
