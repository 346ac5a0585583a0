package com.brimemex.dls.marble.moudle.videoDisplay.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** A served video's album lays out each of its videos side by side. */
@RunWith(RobolectricTestRunner.class)
public class VideoAlbumTest {

    @Test
    public void albumShowsBothServedVideos() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/VideoAlbumTest"),
                new File("target/standin/VideoAlbumTest"));
        try {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            VideoDisplayDetailActivity.startVideoActivity(caller, "v1", true);
            Activity page = Robolectric.buildActivity(VideoDisplayDetailActivity.class,
                    shadowOf(caller).getNextStartedActivity()).setup().get();
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < 200 && titles.size() < 2; i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                RecyclerView album = page.findViewById(R.id.rcv_video_collection);
                titles.clear();
                for (int c = 0; album != null && c < album.getChildCount(); c++) {
                    titles.add(((TextView) album.getChildAt(c).findViewById(R.id.tv_collection_name)).getText().toString());
                }
            }
            assertEquals(List.of("Test Video On Rome", "Second Video On Athens"), titles);
        } finally {
            server.stop();
        }
    }
}
