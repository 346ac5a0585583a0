package com.brimemex.dls.marble.moudle.study.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StudySearchActivityTest {

    @Test
    public void searchedWordReachesTheOverallAndVideoTabs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudySearchActivity.class)
                .putExtra("searchContent", "poem");
        StudySearchActivity search = Robolectric.buildActivity(StudySearchActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager tabs = search.getResultFragment().getChildFragmentManager();
        Fragment all = tabs.findFragmentByTag("OVERALL");
        assertTrue(all instanceof StudyAllResultFragment);
        assertEquals("poem", all.requireArguments().getString("keyword"));

        search.getResultFragment().requireView().findViewById(R.id.tv_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment video = tabs.findFragmentByTag("VIDEO");
        assertTrue(video instanceof StudyVideoResultFragment);
        assertTrue(video.isResumed());
    }

    @Test
    public void videoPageThatFailsClosesTheLoadMoreFooter() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/StudySearchActivityTest"),
                new File("target/standin/StudySearchActivityTest"));
        SimpleRefreshLayout refresh;
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudySearchActivity.class)
                    .putExtra("searchContent", "poem");
            StudySearchActivity search = Robolectric.buildActivity(StudySearchActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            search.getResultFragment().requireView().findViewById(R.id.tv_video).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment video = search.getResultFragment().getChildFragmentManager().findFragmentByTag("VIDEO");
            RecyclerView list = video.requireView().findViewById(R.id.rv_searchResult_overall);
            refresh = video.requireView().findViewById(R.id.srl_searchResult_overall);
            idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        } finally {
            server.stop();
        }
        // The next page is asked for with the network gone, so it fails.
        refresh.autoLoadMore();
        assertTrue(refresh.getState() != RefreshState.None);
        idleUntil(() -> refresh.getState() == RefreshState.None);
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }
}
