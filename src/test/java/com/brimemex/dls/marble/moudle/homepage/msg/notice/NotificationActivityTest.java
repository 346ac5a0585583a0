package com.brimemex.dls.marble.moudle.homepage.msg.notice;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brimemex.dls.marble.R;

import app.message.BaseMessageFragment;
import app.message.MessageFragment;
import app.message.NoticeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Test
    public void commentMessagesOpenAListWithItsRefreshLayout() {
        BaseMessageFragment list = open(NotificationActivity.PageType.COMMENT);
        assertTrue(list instanceof MessageFragment);
        assertNotNull(list.getRefreshLayout());
    }

    @Test
    public void systemNoticesOpenAListWithItsRefreshLayout() {
        BaseMessageFragment list = open(NotificationActivity.PageType.NOTICE);
        assertTrue(list instanceof NoticeFragment);
        assertNotNull(list.getRefreshLayout());
    }

    private static BaseMessageFragment open(NotificationActivity.PageType type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class)
                .putExtra("type", type.getType());
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BaseMessageFragment list = (BaseMessageFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(list.isResumed());
        return list;
    }
}
