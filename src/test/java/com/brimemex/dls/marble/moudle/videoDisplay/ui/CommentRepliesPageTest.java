package com.brimemex.dls.marble.moudle.videoDisplay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.core.UserSession;
import app.core2.AppHolder;

import com.brimemex.dls.marble.R;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo;

import comment.dialog.CommentDialog;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** A comment's replies page over the video page: a finger on its reply field opens the input, and its bar, not the video page's tabs beneath, takes the finger. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class CommentRepliesPageTest {

    @After
    public void signOut() {
        UserSession.getInstance().clearSession();
    }

    @Test
    public void replyFieldAndBarTakeTheFinger() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        AppHolder.setContext(app);
        UserInfo user = new UserInfo();
        user.setUserId("777001");
        UserSession.getInstance().login(user);
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/CommentRepliesPageTest"),
                new File("target/standin/CommentRepliesPageTest"));
        try {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            VideoDisplayDetailActivity.startVideoActivity(caller, "v1", true);
            FragmentActivity page = Robolectric.buildActivity(VideoDisplayDetailActivity.class,
                    shadowOf(caller).getNextStartedActivity()).setup().get();
            settle();
            ViewPager2 pager = page.findViewById(R.id.viewpager2);
            pager.setCurrentItem(1, false);
            ((AppBarLayout) page.findViewById(R.id.appbar)).setExpanded(false, false); // as the comment tab's tap leaves it
            settle();
            page.findViewById(R.id.v_reply_bg).performClick(); // "View all 3 replies"
            settle();
            View replies = page.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
            touch(page, replies.findViewById(R.id.et_comment));
            Dialog input = ShadowDialog.getLatestDialog();
            assertTrue(String.valueOf(input), input instanceof CommentDialog && input.isShowing());
            input.dismiss();
            touch(page, replies.findViewById(R.id.top_bar)); // its title, where the video page's intro tab lies beneath
            assertEquals(1, pager.getCurrentItem());
        } finally {
            server.stop();
        }
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** A finger's tap a third across the view, half down. */
    private static void touch(Activity page, View view) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 3f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        page.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        page.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }
}
