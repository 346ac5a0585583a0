package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.common.base.ActivityContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommentListSecondActivityTest {

    @Test
    public void startedForAnArticleListsCommentsInItsRefreshLayout() {
        Intent[] started = new Intent[1];
        CommentListSecondActivity.actionStart(new ActivityContext() {
            public Context getContext() { return ApplicationProvider.getApplicationContext(); }
            public void startActivityForResult(Intent intent, int requestCode, Bundle options) { }
            public void startActivityForResult(Intent intent, int requestCode) { }
            public void startActivity(Intent intent) { started[0] = intent; }
        }, "a1", "article", false, false, 0);

        CommentListSecondActivity comments = Robolectric.buildActivity(CommentListSecondActivity.class, started[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(comments.bind.srlCommentList, comments.bind.rvCommentList.getParent());
        assertSame(comments.groupAdapter, comments.bind.rvCommentList.getAdapter());
    }
}
