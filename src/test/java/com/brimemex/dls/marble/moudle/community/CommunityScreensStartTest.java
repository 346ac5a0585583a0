package com.brimemex.dls.marble.moudle.community;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleImageCommentBean;
import com.brimemex.dls.marble.moudle.community.circle.fragment.CircleCommentEditFragment;
import com.brimemex.dls.marble.moudle.community.circle.ui.CircleCommentEditImageActivity;
import com.brimemex.dls.marble.moudle.community.circle.ui.CircleListFragment;
import com.brimemex.dls.marble.moudle.community.circle.ui.MineCircleActivity;
import com.brimemex.dls.marble.moudle.community.circleeidt.CircleEditActivity;
import com.brimemex.dls.marble.moudle.community.ui.CommunitySearchActivity;
import com.brimemex.dls.marble.moudle.homepage.homepage.ui.HomeVideoFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
