package com.brimemex.dls.marble.moudle.social.widget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.core.UserSession;
import app.core2.AppHolder;
import app.deeplink.DeepLinkRouter2;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.IntentCatcher;
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo;
import com.brimemex.dls.marble.moudle.webview.ui.H5Activity;

import comment.dialog.CommentDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A finger on the article page's comment field opens the comment input (the field took the touch from its frame). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class CommentFieldTouchTest {

    @After
    public void signOut() {
        UserSession.getInstance().clearSession();
    }

    @Test
    public void touchOnTheFieldOpensTheCommentInput() {
        Application app = ApplicationProvider.getApplicationContext();
        AppHolder.setContext(app);
        UserInfo user = new UserInfo();
        user.setUserId("777001");
        UserSession.getInstance().login(user);
        IntentCatcher link = new IntentCatcher(app);
        DeepLinkRouter2.resolveString("marble://app/article/detail?id=ar1").start(link);
        H5Activity page = Robolectric.buildActivity(H5Activity.class, link.getIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View field = page.findViewById(R.id.et_comment);
        int[] at = new int[2];
        field.getLocationInWindow(at);
        float x = at[0] + field.getWidth() / 2f;
        float y = at[1] + field.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        page.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        page.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(input), input instanceof CommentDialog && input.isShowing());
    }
}
