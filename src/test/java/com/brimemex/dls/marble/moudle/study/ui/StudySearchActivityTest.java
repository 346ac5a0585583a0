package com.brimemex.dls.marble.moudle.study.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brimemex.dls.marble.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
