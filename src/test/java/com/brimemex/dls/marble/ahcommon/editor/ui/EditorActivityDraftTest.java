package com.brimemex.dls.marble.ahcommon.editor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.SpannableStringBuilder;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.ahcommon.editor.bean.EditorContentBean;
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorItem;
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorStartConfig;
import com.brimemex.dls.marble.moudle.imagepicker.BigDataCache;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditorActivityDraftTest {

    /** As EditorStart.reEditDraft: the draft goes through BigDataCache and its id into the config. */
    @Test
    public void reEditedDraftOpensWithItsBlocksWithoutFailingTheCacheWrite() throws Exception {
        AtomicReference<Throwable> workerFailure = new AtomicReference<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> workerFailure.set(e));
        try {
            LinkedList<EditorItem> blocks = new LinkedList<>();
            blocks.add(EditorItem.newTextEditorItem(0, new SpannableStringBuilder("Draft text")));
            blocks.add(EditorItem.newImageEditorItem(1, "https://example.com/a.jpg", 100, 80));
            EditorContentBean draft = new EditorContentBean(blocks);
            draft.setTitle("Draft title");
            EditorStartConfig config = new EditorStartConfig.EditorStartConfigBuilder(1).setEditorId("p9")
                    .setEditorCacheName("byTwoEdit").setNoCache(true)
                    .setEditorContentId(String.valueOf(BigDataCache.addData(draft))).build();
            config.setImageChoseUpdate(true);
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), EditorActivity.class)
                    .putExtra(EditorActivity.EXTRA_EDITOR_START_CONFIG, config);

            EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(1000);

            RecyclerView list = (RecyclerView) editor.findViewById(com.brimemex.dls.marble.R.id.rv_list);
            assertEquals(2, list.getAdapter().getItemCount());
            assertNull(workerFailure.get());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
