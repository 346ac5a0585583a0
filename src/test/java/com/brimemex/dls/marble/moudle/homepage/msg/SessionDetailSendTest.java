package com.brimemex.dls.marble.moudle.homepage.msg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A message sent in a conversation with no IM server shows as failed (its resend mark), with no crash. */
@RunWith(RobolectricTestRunner.class)
public class SessionDetailSendTest {

    @Test
    public void sentMessageShowsItsFailure() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SessionDetailActivity.class)
                .putExtra(SessionDetailActivity.KEY_OTHER_USER_ID, "777002");
        SessionDetailActivity page = Robolectric.buildActivity(SessionDetailActivity.class, intent).setup().get();
        ((EditText) page.findViewById(R.id.et_sendmessage)).setText("hello");
        page.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        RecyclerView messages = page.findViewById(R.id.rv_im_session_detail);
        assertEquals(1, messages.getChildCount());
        assertEquals(View.VISIBLE, messages.getChildAt(0).findViewById(R.id.im_msg_resend).getVisibility());
    }
}
