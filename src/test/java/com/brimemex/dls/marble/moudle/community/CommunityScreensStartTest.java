package com.brimemex.dls.marble.moudle.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.recommend2.RecommendFragment;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleImageCommentBean;
import com.brimemex.dls.marble.moudle.community.circle.fragment.CircleCommentEditFragment;
import com.brimemex.dls.marble.moudle.community.circle.ui.CircleCommentEditImageActivity;
import com.brimemex.dls.marble.moudle.community.circle.ui.CircleListFragment;
import com.brimemex.dls.marble.moudle.community.circle.ui.MineCircleActivity;
import com.brimemex.dls.marble.moudle.community.circleeidt.CircleEditActivity;
import com.brimemex.dls.marble.moudle.community.ui.CommunityDetailActivity;
import com.brimemex.dls.marble.moudle.community.ui.CommunitySearchActivity;
import com.brimemex.dls.marble.moudle.homepage.homepage.ui.HomeVideoFragment;
import com.brimemex.dls.marble.moudle.homepage.homepagenew.follow.FollowFragment;
import com.brimemex.dls.marble.moudle.homepage.square.SquareActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** Community screens started with the intents their callers build. */
@RunWith(RobolectricTestRunner.class)
public class CommunityScreensStartTest {

    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    private <T extends Activity> T startNext(Class<T> type) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void commentImageEditorOpensItsFragmentInTheContainer() {
        BaseActivity starter = Robolectric.buildActivity(MineCircleActivity.class).setup().get();
        CircleCommentEditImageActivity.Companion.start(starter, new CircleImageCommentBean("text", new ArrayList<>()));
        FragmentActivity screen = Robolectric.buildActivity(CircleCommentEditImageActivity.class,
                shadowOf(starter).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CircleCommentEditFragment);
    }

    @Test
    public void searchHoldsTheVideoFragment() {
        CommunitySearchActivity.Companion.actionStart(caller, "keyword", new Intent());
        CommunitySearchActivity screen = startNext(CommunitySearchActivity.class);
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.fragment_video) instanceof HomeVideoFragment);
    }

    @Test
    public void mineCirclesListIsItsRefreshLayout() {
        MineCircleActivity.Companion.actionStart(caller);
        MineCircleActivity screen = startNext(MineCircleActivity.class);
        Fragment list = CircleListFragment.Companion.newInstance(1);
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        assertTrue(list.requireView().findViewById(R.id.srl_circle) instanceof SimpleRefreshLayout);
    }

    @Test
    public void createCircleShowsTheEditFields() {
        CircleEditActivity.Companion.actionStartCreate(caller);
        CircleEditActivity screen = startNext(CircleEditActivity.class);
        assertTrue(screen.findViewById(R.id.et_circleName) instanceof EditText);
    }

    /** The square's recommend tab (where it opens) and follow tab each show their two served posts one under another. */
    @Test
    public void squareFeedsShowTheirPostsOneUnderAnother() throws InterruptedException {
        StandInServer server = serve();
        try {
            SquareActivity.actionStart(caller);
            SquareActivity square = startNext(SquareActivity.class);
            assertPostsOneUnderAnother(square, RecommendFragment.class);
            ((ViewPager) square.findViewById(R.id.vp_square)).setCurrentItem(0, false);
            assertPostsOneUnderAnother(square, FollowFragment.class);
        } finally {
            server.stop();
        }
    }

    /** A post's detail shows its content's rows above its comments. */
    @Test
    public void postDetailShowsItsContentAboveItsComments() throws InterruptedException {
        StandInServer server = serve();
        try {
            CommunityDetailActivity.start(caller, "501");
            CommunityDetailActivity detail = startNext(CommunityDetailActivity.class);
            RecyclerView rows = detail.findViewById(R.id.recycler_view);
            View comment = null;
            for (int i = 0; i < 200 && comment == null; i++) {
                idle();
                for (int c = 0; c < rows.getChildCount() && comment == null; c++) {
                    if (rows.getChildAt(c).findViewById(R.id.tv_author) != null) comment = rows.getChildAt(c);
                }
            }
            View content = rows.getChildAt(0);
            assertEquals("Who kept the caravanserais running?", ((TextView) content.findViewById(R.id.tv_content)).getText().toString());
            assertTrue(content.getHeight() > 0 && content.getHeight() < rows.getHeight());
            assertTrue(comment.getTop() >= content.getBottom() && comment.getTop() < rows.getHeight());
        } finally {
            server.stop();
        }
    }

    /** The post's comment bar opens the editor, whose Send (its top bar's right text) is greyed while empty and sends the typed comment. */
    @Test
    public void commentBarEditorSendsTheTypedComment() throws Exception {
        File log = new File("target/standin/CommunityScreensStartTest/requests.log");
        log.delete();
        StandInServer server = serve();
        try {
            CommunityDetailActivity.start(caller, "501");
            CommunityDetailActivity detail = startNext(CommunityDetailActivity.class);
            detail.findViewById(R.id.et_comment).performClick();
            idle();
            View editor = detail.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
            TextView send = ((TopbarLayout) editor.findViewById(R.id.top_bar)).getTextTopbarRight();
            assertEquals("Send", send.getText().toString());
            assertFalse(send.isEnabled());
            ((EditText) editor.findViewById(R.id.et_comment)).setText("Caravans kept the roads open");
            assertTrue(send.isShown() && send.isEnabled());
            send.performClick();
            for (int i = 0; i < 200 && !(log.isFile() && new String(Files.readAllBytes(log.toPath())).contains("comment/send")); i++) idle();
            assertTrue(new String(Files.readAllBytes(log.toPath())).contains("Caravans kept the roads open"));
        } finally {
            server.stop();
        }
    }

    /** After one comment from the post's comment bar, the bar opens an editor again that stays open and sends a second comment. */
    @Test
    public void secondCommentFromTheSamePostIsSentToo() throws Exception {
        File log = new File("target/standin/CommunityScreensStartTest/requests.log");
        log.delete();
        StandInServer server = serve();
        try {
            CommunityDetailActivity.start(caller, "501");
            CommunityDetailActivity detail = startNext(CommunityDetailActivity.class);
            for (String words : new String[]{"First caravan comment", "Second caravan comment"}) {
                detail.findViewById(R.id.et_comment).performClick();
                idle();
                Fragment editor = detail.getSupportFragmentManager().findFragmentById(R.id.container);
                assertTrue(words, editor != null && editor.isResumed()); // the editor stays open
                ((EditText) editor.requireView().findViewById(R.id.et_comment)).setText(words);
                ((TopbarLayout) editor.requireView().findViewById(R.id.top_bar)).getTextTopbarRight().performClick();
                for (int i = 0; i < 200 && detail.getSupportFragmentManager().findFragmentById(R.id.container) != null; i++) idle();
                assertTrue(new String(Files.readAllBytes(log.toPath())).contains(words));
            }
        } finally {
            server.stop();
        }
    }

    private static StandInServer serve() {
        return StandInServer.start(new File("src/test/resources/standin/CommunityScreensStartTest"),
                new File("target/standin/CommunityScreensStartTest"));
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50); // the served answer comes on the network's threads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The square's page of that type shows two post rows (a post's text among their views, with room), one under another. */
    private static void assertPostsOneUnderAnother(SquareActivity square, Class<? extends Fragment> page)
            throws InterruptedException {
        Fragment tab = null;
        for (Fragment f : square.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) tab = f;
        }
        RecyclerView rows = tab.requireView().findViewById(R.id.rv);
        List<View> posts = new ArrayList<>();
        for (int i = 0; i < 200 && posts.size() < 2; i++) {
            idle();
            posts.clear();
            for (int c = 0; c < rows.getChildCount(); c++) {
                if (rows.getChildAt(c).findViewById(R.id.tv_content) != null) posts.add(rows.getChildAt(c));
            }
        }
        assertEquals(2, posts.size());
        assertTrue(posts.get(0).getHeight() > 0 && posts.get(0).getHeight() < rows.getHeight());
        assertTrue(posts.get(0).findViewById(R.id.tv_content).getWidth() > 0); // the post's text has room
        assertTrue(posts.get(1).getTop() >= posts.get(0).getBottom());
    }
}
