package com.brimemex.dls.marble.moudle.user.content;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import app.community.ContentStats;
import app.core.UserSession;
import app.core2.AppHolder;
import app.feed2.SearchViewModel;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTabsTest {

    @After
    public void signOut() {
        UserSession.getInstance().clearSession();
    }

    @Test
    public void statsBuildOneTabPerTitleWithItsCount() {
        AppHolder.setContext(ApplicationProvider.getApplicationContext());
        UserInfo user = new UserInfo();
        user.setUserId("42");
        UserSession.getInstance().login(user);
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class).setup().get();

        ContentStats stats = new ContentStats();
        stats.setVideoNum(5);
        stats.setPostNum(3);
        new ViewModelProvider(activity).get(SearchViewModel.class).getSearchResult().setValue(stats);

        assertEquals(6, activity.getInitialBadgeCounts().size());
        assertEquals(5, activity.getInitialBadgeCounts().get(0));
        assertEquals(3, activity.getInitialBadgeCounts().get(1));
        TextView firstTitle = activity.findViewById(R.id.tv_title);
        assertEquals("视频", firstTitle.getText().toString());
    }
}
