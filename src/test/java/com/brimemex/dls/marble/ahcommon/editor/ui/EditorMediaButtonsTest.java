package com.brimemex.dls.marble.ahcommon.editor.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorStartConfig;
import com.brimemex.dls.marble.moudle.imagepicker.activity.PickImageActivity;
import com.brimemex.dls.marble.moudle.imagepicker.media.PickMediaActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The editor's picture button opens the picture picker, its video button the media picker (they were swapped). */
@RunWith(RobolectricTestRunner.class)
public class EditorMediaButtonsTest {

    private static String openedBy(EditorActivity editor, int button) {
        editor.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(editor).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void pictureAndVideoButtonsOpenTheirPickers() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, EditorActivity.class)
                .putExtra(EditorActivity.EXTRA_EDITOR_START_CONFIG, new EditorStartConfig.EditorStartConfigBuilder(0).build());
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(PickImageActivity.class.getName(), openedBy(editor, R.id.im_image));
        assertEquals(PickMediaActivity.class.getName(), openedBy(editor, R.id.im_video));
    }
}
