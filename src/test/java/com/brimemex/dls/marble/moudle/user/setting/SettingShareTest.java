package com.brimemex.dls.marble.moudle.user.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.PersistentLiveData;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sharing the app from the settings' share panel: without their apps, Weibo answers as WeChat does (not installed). */
@RunWith(RobolectricTestRunner.class)
public class SettingShareTest {

    @Test
    public void weiboAnswersAsWeChatWithoutItsApp() {
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("onNotInstall", share(page, "WeChat"));
        assertEquals("onNotInstall", share(page, "Weibo"));
    }

    private static String share(SettingActivity page, String channel) {
        PersistentLiveData<String> answer = PersistentLiveData.createTyped("share_callback", String.class);
        answer.setValueNoPersist(null);
        page.findViewById(R.id.fl_present).performClick();
        PopupWindow panel = shadowOf(page.getApplication()).getLatestPopupWindow();
        ((View) find(panel.getContentView(), channel).getParent()).performClick();
        for (int i = 0; i < 50 && answer.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return answer.getValue();
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
