package com.brimemex.dls.marble.moudle.homepage.msg.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;

import app.message.BaseMessageFragment;
import app.message.MessageFragment;
import app.message.NoticeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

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

    /** The served notices and comments each stand in a row of their own, one under another. */
    @Test
    public void servedNoticesAndCommentsStandOneUnderAnother() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/NotificationActivityTest"),
                new File("target/standin/NotificationActivityTest"));
        try {
            assertRowsOneUnderAnother(open(NotificationActivity.PageType.NOTICE), R.id.tv_title);
            assertRowsOneUnderAnother(open(NotificationActivity.PageType.COMMENT), R.id.tv_article_text);
        } finally {
            server.stop();
        }
    }

    /** Each link of a notice opens its own address (one span was moved along the links, so all opened the last). */
    @Test
    public void aNoticesFirstLinkOpensTheFirstAddress() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/NotificationActivityTest"),
                new File("target/standin/NotificationActivityTest"));
        try {
            BaseMessageFragment list = open(NotificationActivity.PageType.NOTICE);
            RecyclerView rows = list.requireView().findViewById(R.id.rv_list);
            TextView content = null;
            for (int i = 0; i < 200 && content == null; i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                rows.scrollToPosition(Math.max(0, rows.getAdapter().getItemCount() - 1));
                for (int c = 0; c < rows.getChildCount(); c++) {
                    TextView text = rows.getChildAt(c).findViewById(R.id.tv_content);
                    if (text != null && text.getText().toString().startsWith("Read First")) content = text;
                }
            }
            assertNotNull(content);
            ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
            assertEquals(2, links.length);
            ClickableSpan first = links[0];
            for (ClickableSpan link : links) {
                if (((Spanned) content.getText()).getSpanStart(link) < ((Spanned) content.getText()).getSpanStart(first)) first = link;
            }
            first.onClick(content);
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("https://links.example/one", opened.getStringExtra("url"));
        } finally {
            server.stop();
        }
    }

    /** With no notices served, the empty tip stands in the refresh layout's place with room to be read. */
    @Test
    public void noServedNoticesShowTheEmptyTip() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/NotificationActivityEmpty"),
                new File("target/standin/NotificationActivityEmpty"));
        try {
            BaseMessageFragment list = open(NotificationActivity.PageType.NOTICE);
            TextView tip = null;
            for (int i = 0; i < 200 && (tip == null || tip.getHeight() == 0); i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                tip = list.getStatusLayout().getEmptyView().findViewById(R.id.tv_tip);
            }
            assertEquals(list.getRefreshLayout(), list.getStatusLayout().getEmptyView().getParent());
            assertTrue(tip.getText().length() > 0 && tip.getWidth() > 0 && tip.getHeight() > 0);
        } finally {
            server.stop();
        }
    }

    /** The list's rows that show a sender, once two of them are laid out; the first shows its name, time and title within the list. */
    private static void assertRowsOneUnderAnother(BaseMessageFragment list, int title) throws InterruptedException {
        RecyclerView rows = list.requireView().findViewById(R.id.rv_list);
        List<View> shown = new ArrayList<>();
        for (int i = 0; i < 200 && shown.size() < 2; i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            shown.clear();
            for (int c = 0; c < rows.getChildCount(); c++) {
                if (rows.getChildAt(c).findViewById(R.id.tv_name_text) != null) shown.add(rows.getChildAt(c));
            }
        }
        assertEquals(2, shown.size());
        View first = shown.get(0);
        View second = shown.get(1);
        assertTrue(first.getHeight() > 0 && first.getHeight() < rows.getHeight());
        assertTrue(second.getTop() >= first.getBottom() && second.getTop() < rows.getHeight());
        for (int id : new int[] {R.id.tv_name_text, R.id.tv_time_text, title}) {
            TextView text = first.findViewById(id);
            int[] at = new int[2];
            int[] edge = new int[2];
            text.getLocationOnScreen(at);
            rows.getLocationOnScreen(edge);
            assertTrue(text.getText().length() > 0 && text.getWidth() > 0
                    && at[0] >= edge[0] && at[0] + text.getWidth() <= edge[0] + rows.getWidth());
        }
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
