package com.brimemex.dls.marble.ahcommon.editor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import app.editor3.EditorViewModel;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorStartConfig;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** Release is off on an empty post; text typed into the editor's first row is the post's text that Release sends. */
@RunWith(RobolectricTestRunner.class)
public class EditorTextTest {

    private static EditText firstEditText(View view) {
        if (view instanceof EditText && view.isShown()) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void typedTextGoesIntoThePost() throws Exception {
        File out = new File("target/standin/EditorTextTest");
        new File(out, "requests.log").delete();
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/EditorTextTest"), out);
        try {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), EditorActivity.class)
                    .putExtra(EditorActivity.EXTRA_EDITOR_START_CONFIG, new EditorStartConfig.EditorStartConfigBuilder(0).build());
            EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View release = editor.findViewById(R.id.tv_release);
            assertFalse(release.isEnabled());

            firstEditText(editor.getWindow().getDecorView()).setText("Hello Rome");

            EditorViewModel post = new ViewModelProvider(editor).get(EditorViewModel.class);
            assertEquals("Hello Rome", post.getEditorItems().get(0).source.toString());
            assertTrue(release.isEnabled());

            release.performClick();
            File log = new File(out, "requests.log");
            for (int i = 0; i < 100 && !(log.exists() && new String(Files.readAllBytes(log.toPath())).contains("post/v3/y/save")); i++) {
                Thread.sleep(50); // the post is built and sent on worker threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            String sent = new String(Files.readAllBytes(log.toPath()));
            assertTrue(sent, sent.contains("\"text\":\"Hello Rome\""));
        } finally {
            server.stop();
        }
    }
}
