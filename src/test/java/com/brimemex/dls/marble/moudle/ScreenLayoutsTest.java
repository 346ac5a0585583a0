package com.brimemex.dls.marble.moudle;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.allPainting.paintingHome.ui.PaintingHomeActivity;
import com.brimemex.dls.marble.moudle.audiobook.ui.AudioBookActivity;
import com.brimemex.dls.marble.moudle.community.circle.behavior.NestedViewPagerBehavior;
import com.brimemex.dls.marble.moudle.community.circle.ui.CircleHeadZoomBehavior;
import com.brimemex.dls.marble.moudle.community.circle.ui.CircleMainActivity;
import com.brimemex.dls.marble.moudle.homepage.square.topic.TopicMainActivity;
import com.brimemex.dls.marble.moudle.taldeMex.taldeMexHome.ui.TaldeMexActivity;
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.TimeSpacePillarActivity;
import com.brimemex.dls.marble.moudle.ugc.article.web.WebArticleEditorActivity;
import com.brimemex.dls.marble.moudle.ugc.bigv.BigVipActivity;
import com.brimemex.dls.marble.moudle.ugc.list.HotListActivity;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens whose layouts give the code the view types, parents and layout managers it casts to. */
@RunWith(RobolectricTestRunner.class)
public class ScreenLayoutsTest {

    private static <T extends Activity> T start(Class<T> k) {
        T a = Robolectric.buildActivity(k).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void dinBoldFontIsAnAsset() {
        assertNotNull(Typeface.createFromAsset(ApplicationProvider.getApplicationContext().getAssets(), "din_bold.otf"));
    }

    @Test
    public void paintingFeedIsAStaggeredGrid() {
        RecyclerView rv = start(PaintingHomeActivity.class).findViewById(R.id.recycler_view);
        assertTrue(rv.getLayoutManager() instanceof StaggeredGridLayoutManager);
    }

    @Test
    public void taldeMexFilterOptionsHaveALayoutManager() {
        RecyclerView rv = start(TaldeMexActivity.class).findViewById(R.id.rv_taldeMexFilterOptions);
        assertNotNull(rv.getLayoutManager());
    }

    @Test
    public void audioBookToolbarIsPinnedInTheCollapsingBar() {
        Activity a = start(AudioBookActivity.class);
        assertTrue(a.findViewById(R.id.toolbar).getLayoutParams() instanceof CollapsingToolbarLayout.LayoutParams);
    }

    @Test
    public void circleMainPagerHasItsBehavior() {
        assertNotNull(NestedViewPagerBehavior.Companion.from(start(CircleMainActivity.class).findViewById(R.id.viewPage)));
    }

    @Test
    public void topicMainAppBarZooms() {
        assertNotNull(CircleHeadZoomBehavior.getBehavior(start(TopicMainActivity.class).findViewById(R.id.appbar)));
    }

    @Test
    public void hotListIndicatorSitsUnderTheTabs() {
        assertTrue(start(HotListActivity.class).findViewById(R.id.indicator).getLayoutParams() instanceof FrameLayout.LayoutParams);
    }

    @Test
    public void articleEditorPanelTakesKeyboardHeight() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) start(WebArticleEditorActivity.class).findViewById(R.id.ll_panel_container).getLayoutParams();
        assertTrue(lp.height > 0);
    }

    @Test
    public void bigVipRefreshLayoutHoldsOneContent() {
        assertNotNull(start(BigVipActivity.class).findViewById(R.id.rv_content));
    }

    @Test
    public void timeColumnRefresherHoldsItsHeaderAndContent() {
        Activity a = start(TimeSpacePillarActivity.class);
        assertSame(a.findViewById(R.id.refresher), a.findViewById(R.id.second_floor_header).getParent());
        assertSame(a.findViewById(R.id.refresher), a.findViewById(R.id.first_floor).getParent());
        assertTrue(a.findViewById(R.id.timeSpacePillarView).getHeight() > 0);
    }
}
