package com.brimemex.dls.marble.moudle.videoDisplay.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.core.UserSession;
import app.core2.AppHolder;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo;

import comment.dialog.CommentDialog;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** The video page's Comment field opens the comment input (its "makeShow" reached nothing the comment tab observes). */
@RunWith(RobolectricTestRunner.class)
public class VideoCommentFieldTest {

    @After
    public void signOut() {
        UserSession.getInstance().clearSession();
    }

    @Test
    public void commentFieldOpensTheCommentInput() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        AppHolder.setContext(app);
        UserInfo user = new UserInfo();
        user.setUserId("777001");
        UserSession.getInstance().login(user);
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/VideoAlbumTest"),
                new File("target/standin/VideoCommentFieldTest"));
        try {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            VideoDisplayDetailActivity.startVideoActivity(caller, "v1", true);
            Activity page = Robolectric.buildActivity(VideoDisplayDetailActivity.class,
                    shadowOf(caller).getNextStartedActivity()).setup().get();
            for (int i = 0; i < 40; i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            page.findViewById(R.id.tv_video_detail_comment).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Dialog input = ShadowDialog.getLatestDialog();
            assertTrue(String.valueOf(input), input instanceof CommentDialog && input.isShowing());
        } finally {
            server.stop();
        }
    }
}
