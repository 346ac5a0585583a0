package com.brimemex.dls.marble.moudle.homepage.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.im.dispatcher.IMSessionEvent;
import com.brimemex.dls.marble.common.im.dispatcher.IMSessionEventDispatcher;
import com.brimemex.dls.marble.common.im.model.IMSession;
import com.sdk.mxsdk.bean.MXMessage;
import com.sdk.mxsdk.bean.MXSession;
import com.sdk.mxsdk.bean.body.MXTextMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The message centre shows its head's entries with their words and the sessions the IM reports, each row with its size. */
@RunWith(RobolectricTestRunner.class)
// no such package: only a sandbox of its own. The session stream is one static single-use event, and a home page
// that an earlier test left started in a shared sandbox would take each event before this screen does
@Config(instrumentedPackages = "messagecentre.sessions")
public class SessionListSessionsTest {

    private static void report(long id, String name, String text) {
        MXTextMsg body = new MXTextMsg();
        body.setText(text);
        MXMessage last = new MXMessage();
        last.setMsgType(1);
        last.setTextMsg(body);
        last.setMsgTime(System.currentTimeMillis());
        last.setExt("{\"ah\":{\"name\":\"" + name + "\",\"avatar\":\"\"}}");
        MXSession session = new MXSession();
        session.setSessionId(id);
        session.setTo(String.valueOf(id));
        session.setLastMsg(last);
        session.setUnreadCount(1);
        IMSessionEventDispatcher.INSTANCE.getSessionEvent().sendEvent(new IMSessionEvent.ISessionEvent(new IMSession(session, 0)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String word(View entry) {
        ViewGroup group = (ViewGroup) entry;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) return ((TextView) group.getChildAt(i)).getText().toString();
        }
        return null;
    }

    @Test
    public void sessionsAndEntriesShow() {
        SessionListActivity messages = Robolectric.buildActivity(SessionListActivity.class).setup().get();
        report(1, "Ann", "Hello");
        report(2, "Bob", "Hi there");

        RecyclerView list = messages.findViewById(R.id.rv_list);
        assertEquals(3, list.getChildCount());
        View head = list.getChildAt(0);
        assertEquals("Comment", word(head.findViewById(R.id.lin_comment)));
        assertEquals("Like", word(head.findViewById(R.id.lin_like)));
        assertEquals("System notice", word(head.findViewById(R.id.lin_system_notice)));
        assertTrue(head.findViewById(R.id.lin_comment).getHeight() > 0);
        for (int i = 1; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(list.getWidth(), row.getWidth());
            assertTrue(row.getHeight() > 0);
            assertTrue(row.findViewById(R.id.tv_user_name).getWidth() > 0);
        }
        assertEquals("Bob", ((TextView) list.getChildAt(1).findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("Hi there", ((TextView) list.getChildAt(1).findViewById(R.id.tv_msg)).getText().toString());
    }
}
