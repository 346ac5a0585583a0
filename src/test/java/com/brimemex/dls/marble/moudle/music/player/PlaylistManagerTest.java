package com.brimemex.dls.marble.moudle.music.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.music.player.PlayerPreferences;

import com.bratelor.dls.marble.bean.Music;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaylistManagerTest {

    private static PlaylistManager fiveSongsAtThirdIn(int playMode) {
        PlayerPreferences.setPlayMode(playMode);
        List<Music> songs = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            songs.add(new Music());
        }
        PlaylistManager playlist = new PlaylistManager();
        playlist.setPlaylist(songs, 2);
        return playlist;
    }

    @Test
    public void shuffleSkipsToAnotherSongAndPreviousGoesBackToIt() {
        PlaylistManager playlist = fiveSongsAtThirdIn(PlaylistManager.MODE_SHUFFLE);
        for (int skip = 0; skip < 20; skip++) {
            int playing = playlist.currentIndex;
            playlist.next(false);
            assertNotEquals(playing, playlist.currentIndex);
            playlist.previous(false);
            assertEquals(playing, playlist.currentIndex);
            playlist.next(false);
        }
    }

    @Test
    public void singleLoopPreviousTappedGoesToTheSongBefore() {
        PlaylistManager playlist = fiveSongsAtThirdIn(PlaylistManager.MODE_SINGLE_LOOP);
        playlist.previous(false);
        assertEquals(1, playlist.currentIndex);
    }
}
