package com.brimemex.dls.marble.moudle.user.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.brimemex.dls.marble.R;

import app.core.CacheManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Clear cache, Clean: the clear ran off the main thread, where Glide refuses clearMemory, so it always failed and the size stayed. */
@RunWith(RobolectricTestRunner.class)
public class SettingClearCacheTest {

    @Test
    public void cleanToastsSuccessAndShowsTheNewSize() throws Exception {
        File dir = CacheManager.getInstance().getNotificationResDir();
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "cached.png"))) {
            out.write(new byte[4096]);
        }
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("4.0KB", ((TextView) page.findViewById(R.id.tv_cache)).getText().toString());
        page.findViewById(R.id.fl_clear_cache).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialogRight).performClick();
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("清除成功", ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString());
        assertEquals("0B", ((TextView) page.findViewById(R.id.tv_cache)).getText().toString());
    }
}
