package com.brimemex.dls.marble.moudle.homepage.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.core.UserSession;
import app.core2.AppHolder;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.homepage.HomePageActivity;
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.server.StandInServer;

/** The Mine tab of a signed-in user: its favourites tab asks for its list and shows the served rows on the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineFavouritesTest {

    @After
    public void signOut() {
        UserSession.getInstance().clearSession();
    }

    @Test
    public void favouritesTabShowsItsServedRows() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/MineFavouritesTest"),
                new File("target/standin/MineFavouritesTest"));
        try {
            AppHolder.setContext(ApplicationProvider.getApplicationContext());
            UserInfo user = new UserInfo();
            user.setUserId("777001");
            UserSession.getInstance().login(user);
            HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
            home.findViewById(R.id.layout_mine).performClick();
            View list = home.findViewById(R.id.srl_mine);
            TextView row = null;
            for (int i = 0; i < 200 && row == null; i++) {
                Thread.sleep(50); // the served answers come on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                ViewPager2 pages = list.findViewById(R.id.viewpager);
                if (pages.getAdapter() != null && pages.getCurrentItem() != 2) pages.setCurrentItem(2, false);
                row = shown(list, "Saved: Fall of Constantinople");
            }
            assertTrue(row != null && row.getHeight() > 0);
            int[] at = new int[2];
            row.getLocationOnScreen(at);
            assertTrue(at[1] + row.getHeight() <= home.getWindow().getDecorView().getHeight());
        } finally {
            server.stop();
        }
    }

    /** The visible text view under the given view that shows this text, if any. */
    private static TextView shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            if (at[0] >= 0 && at[0] < view.getRootView().getWidth()) return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
