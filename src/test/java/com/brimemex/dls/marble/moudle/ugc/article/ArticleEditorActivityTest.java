package com.brimemex.dls.marble.moudle.ugc.article;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brimemex.dls.marble.common.rich.config.RichConfig;
import com.brimemex.dls.marble.moudle.community.bean.PostResult;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ArticleEditorActivityTest {

    @Test
    public void theEditorClosesWhenTheUploadReportsItsPostSucceeded() {
        // The intent PostStart.launchEditor builds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleEditorActivity.class)
                .putExtra("rich_config", new RichConfig());
        ActivityController<ArticleEditorActivity> controller = Robolectric.buildActivity(ArticleEditorActivity.class, intent).setup();
        ArticleEditorActivity editor = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.isFinishing());

        // What the upload (UploadUtils, EditorUpload) posts once the post is published.
        EventBus.getDefault().post(new PostResult(true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
        controller.destroy();
    }
}
