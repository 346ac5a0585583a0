package com.brimemex.dls.marble.ahcommon.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorStartConfig;
import com.brimemex.dls.marble.ahcommon.editor.ui.EditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {

    @Test
    public void topicRowsAreBoundOnTheirBackgroundLayout() {
        // The intent EditorActivity.start builds for a signed-in user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtra(EditorActivity.EXTRA_EDITOR_START_CONFIG, new EditorStartConfig.EditorStartConfigBuilder(1).build());
        EditorActivity screen = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView topics = screen.findViewById(R.id.rv_topic_list);
        assertEquals(R.id.ctl_bg, topics.getChildAt(0).getId());
    }
}
