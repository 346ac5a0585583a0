package com.brimemex.dls.marble.ahcommon.editor.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import app.editor3.EditorViewModel;
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorStartConfig;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Text typed into the editor's first row is the post's text that publishing sends. */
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
    public void typedTextGoesIntoThePost() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), EditorActivity.class)
                .putExtra(EditorActivity.EXTRA_EDITOR_START_CONFIG, new EditorStartConfig.EditorStartConfigBuilder(0).build());
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        firstEditText(editor.getWindow().getDecorView()).setText("Hello Rome");

        EditorViewModel post = new ViewModelProvider(editor).get(EditorViewModel.class);
        assertEquals("Hello Rome", post.getEditorItems().get(0).source.toString());
    }
}
