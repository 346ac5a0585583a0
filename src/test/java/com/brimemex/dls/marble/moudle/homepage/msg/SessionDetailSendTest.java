package com.brimemex.dls.marble.moudle.homepage.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A message sent in a conversation with no IM server shows as failed (its resend mark), with no crash; sent messages stand one under another; a pull for older messages ends when the load does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp") // the start command's phone: the send bar at the bottom leaves the list above it
public class SessionDetailSendTest {

    private static SessionDetailActivity open() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SessionDetailActivity.class)
                .putExtra(SessionDetailActivity.KEY_OTHER_USER_ID, "777002");
        return Robolectric.buildActivity(SessionDetailActivity.class, intent).setup().get();
    }

    private static void send(SessionDetailActivity page, String text) {
        ((EditText) page.findViewById(R.id.et_sendmessage)).setText(text);
        page.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void sentMessageShowsItsFailure() {
        SessionDetailActivity page = open();
        send(page, "hello");

        RecyclerView messages = page.findViewById(R.id.rv_im_session_detail);
        assertEquals(1, messages.getChildCount());
        assertEquals(View.VISIBLE, messages.getChildAt(0).findViewById(R.id.im_msg_resend).getVisibility());
    }

    @Test
    public void keyboardSendKeySendsTheMessage() {
        SessionDetailActivity page = open();
        EditText field = page.findViewById(R.id.et_sendmessage);
        field.setText("hello");
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rv_im_session_detail)).getChildCount());
    }

    @Test
    public void twoSentMessagesStandOneUnderAnother() {
        SessionDetailActivity page = open();
        send(page, "hello");
        send(page, "world");

        RecyclerView messages = page.findViewById(R.id.rv_im_session_detail);
        assertEquals(2, messages.getChildCount());
        View a = messages.getChildAt(0), b = messages.getChildAt(1);
        assertTrue(a.getBottom() <= b.getTop() || b.getBottom() <= a.getTop());
    }

    @Test
    public void pullForOlderMessagesEnds() throws InterruptedException {
        SessionDetailActivity page = open();
        SimpleRefreshLayout refresh = page.findViewById(R.id.im_session_refresh);
        refresh.autoRefresh();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50); // the load runs off the main thread
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        assertEquals(RefreshState.None, refresh.getState());
    }
}
