package com.brimemex.dls.marble.ahcommon.editor.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorStartConfig;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** A topic touched in the Add topic sheet takes the editor's topic row */
@RunWith(RobolectricTestRunner.class)
public class EditorTopicSheetTest {

    @Test
    public void touchedTopicShowsOnTheEditorsRow() throws Exception {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/EditorTopicSheetTest"),
                new File("target/standin/EditorTopicSheetTest"));
        try {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), EditorActivity.class)
                    .putExtra(EditorActivity.EXTRA_EDITOR_START_CONFIG, new EditorStartConfig.EditorStartConfigBuilder(0).build());
            EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            RecyclerView topics = editor.findViewById(R.id.rv_topic_list);
            topics.getChildAt(0).performClick(); // Add topic

            TopicSheetDialogFragment sheet = (TopicSheetDialogFragment) editor.getEditorFragment()
                    .getChildFragmentManager().findFragmentByTag("topicDialog");
            RecyclerView rows = sheet.getBind().recyclerView;
            for (int i = 0; i < 100 && rows.getAdapter() != sheet.getTagAdapter(); i++) {
                Thread.sleep(50); // the top topics come on a worker thread
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            rows.getChildAt(0).performClick(); // Silk Road
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            TextView name = topics.getChildAt(0).findViewById(R.id.tv_topic_name);
            assertEquals("Silk Road", name.getText().toString());
        } finally {
            server.stop();
        }
    }
}
