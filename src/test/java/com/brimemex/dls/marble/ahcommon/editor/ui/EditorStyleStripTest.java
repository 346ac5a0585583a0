package com.brimemex.dls.marble.ahcommon.editor.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import app.editor3.EditorViewModel;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorStartConfig;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The style strip stays hidden until a text row is current (a list cell touched first crashed at index -1), then each cell works. */
@RunWith(RobolectricTestRunner.class)
public class EditorStyleStripTest {

    @Test
    public void styleStripShowsOnlyWithACurrentTextRow() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), EditorActivity.class)
                .putExtra(EditorActivity.EXTRA_EDITOR_START_CONFIG, new EditorStartConfig.EditorStartConfigBuilder(0).build());
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View menu = editor.findViewById(R.id.lin_menu);
        assertFalse(menu.isShown());

        new ViewModelProvider(editor).get(EditorViewModel.class).setCurrentIndex(0); // what a touch on the text row does
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(menu.isShown());
        ViewGroup cells = editor.findViewById(R.id.rv_list_menu);
        assertTrue(cells.getChildCount() > 0);
        for (int i = 0; i < cells.getChildCount(); i++) {
            cells.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
    }
}
