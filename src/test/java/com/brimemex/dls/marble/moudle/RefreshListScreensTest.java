package com.brimemex.dls.marble.moudle;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.ActivityContext;
import com.brimemex.dls.marble.moudle.homepage.msg.SessionListActivity;
import com.brimemex.dls.marble.moudle.media.MAIN.ui.MediaActivity;
import com.brimemex.dls.marble.moudle.media.MediaType;
import com.brimemex.dls.marble.moudle.music.billboard.MusicMoreBillboardActivity;
import com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment.PageType;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui.CommentListSecondActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens started as their callers start them show their list inside its refresh layout. */
@RunWith(RobolectricTestRunner.class)
public class RefreshListScreensTest {

    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    private <T extends Activity> T startNext(Class<T> k) {
        T a = Robolectric.buildActivity(k, shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static void assertListInRefresh(Activity a, int list, int refresh) {
        assertSame(a.findViewById(refresh), a.findViewById(list).getParent());
    }

    @Test
    public void articleCommentsSitInTheirRefreshLayout() {
        CommentListSecondActivity.actionStart(new ActivityContext() {
            public Context getContext() { return ApplicationProvider.getApplicationContext(); }
            public void startActivityForResult(Intent intent, int requestCode, Bundle options) { }
            public void startActivityForResult(Intent intent, int requestCode) { }
            public void startActivity(Intent intent) { caller.startActivity(intent); }
        }, "a1", "article", false, false, 0);
        CommentListSecondActivity comments = startNext(CommentListSecondActivity.class);
        assertListInRefresh(comments, R.id.rv_commentList, R.id.srl_commentList);
        assertSame(comments.groupAdapter, comments.bind.rvCommentList.getAdapter());
    }

    @Test
    public void messagesListTakesTheScreenBelowItsTopBar() {
        SessionListActivity messages = Robolectric.buildActivity(SessionListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertListInRefresh(messages, R.id.rv_list, R.id.simpleRefreshLayout);
        View list = messages.findViewById(R.id.rv_list);
        assertTrue(list.getWidth() > 0 && list.getHeight() > 0);
        View refresh = messages.findViewById(R.id.simpleRefreshLayout);
        assertTrue(refresh.getTop() >= messages.findViewById(R.id.im_session_list_topbar).getBottom());
    }

    @Test
    public void entryImagesSitInTheirRefreshLayout() {
        MediaActivity.actionStart(caller, "e1", "Entry", MediaType.IMAGE);
        assertListInRefresh(startNext(MediaActivity.class), R.id.rv_imageMedia, R.id.srl_imageMedia);
    }

    @Test
    public void moreBillboardSitsInItsRefreshLayout() {
        MusicMoreBillboardActivity.actionStart(caller, PageType.PAGE_WEST_MUSIC);
        assertListInRefresh(startNext(MusicMoreBillboardActivity.class), R.id.rv_billboard, R.id.srl_Billboard);
    }
}
