package com.brimemex.dls.marble.moudle.stairs.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The clip's button pauses the clip, and a second tap resumes it where it paused. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "audioplayer.clip") // a sandbox of its own: once, after the earlier screens, the clip paused short of its 3 s
public class AudioPlayerViewTest {

    @Test
    public void pauseThenPlayResumesWhereItPaused() {
        String url = "https://cdn.app.example/clip.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        AudioPlayerView view = new AudioPlayerView(ApplicationProvider.getApplicationContext());
        view.loadAudio(url);
        ShadowMediaPlayer clip = Shadow.extract(players.get(0));

        view.findViewById(R.id.iv_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        view.findViewById(R.id.iv_play).performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, clip.getState());
        int pausedAt = clip.getCurrentPositionRaw();
        assertTrue(pausedAt >= 3000);

        view.findViewById(R.id.iv_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ShadowMediaPlayer.State.STARTED, clip.getState());
        assertTrue(clip.getCurrentPositionRaw() >= pausedAt + 1000);
    }
}
