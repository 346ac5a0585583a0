package com.brimemex.dls.marble.moudle.homepage.square.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** The publish entry of a served topic's page opens the publish panel. */
@RunWith(RobolectricTestRunner.class)
public class TopicPublishEntryTest {

    @Test
    public void publishEntryOpensThePanel() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/TopicPublishEntryTest"),
                new File("target/standin/TopicPublishEntryTest"));
        try {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TopicMainActivity.class).putExtra("topicId", "t1");
            TopicMainActivity topic = Robolectric.buildActivity(TopicMainActivity.class, intent).setup().get();
            for (int i = 0; i < 100 && topic.getViewModel().getTopicDetail().getValue() == null; i++) {
                Thread.sleep(50); // the served topic comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            topic.findViewById(R.id.img_posting).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            Dialog panel = ShadowDialog.getLatestDialog();
            assertTrue(panel.isShowing());
            RecyclerView entries = panel.findViewById(R.id.recyclerView_big_entry);
            assertEquals(2, entries.getAdapter().getItemCount());
        } finally {
            server.stop();
        }
    }
}
