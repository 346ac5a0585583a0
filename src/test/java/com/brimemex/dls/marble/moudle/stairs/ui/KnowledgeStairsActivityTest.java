package com.brimemex.dls.marble.moudle.stairs.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.stairs.bean.SectionMedal;
import com.brimemex.dls.marble.moudle.stairs.bean.StairLevel;
import com.brimemex.dls.marble.moudle.stairs.bean.StairSection;
import com.brimemex.dls.marble.moudle.stairs.view.KnowledgeStairsView;
import com.brimemex.dls.marble.moudle.stairs.vm.KnowledgeStairsViewModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.stairs.LadderDetail;

/** The ladder home puts the robot on the latest section and walks it up when a newer ladder comes. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeStairsActivityTest {

    private static LadderDetail ladder(int latestSectionNo, int firstStars) {
        List<StairSection> sections = new ArrayList<>();
        for (int no = 1; no <= 3; no++) {
            StairLevel level = new StairLevel();
            level.setPointLearnedStatusList(Collections.singletonList(1));
            StairSection section = new StairSection();
            section.setId("s" + no);
            section.setSectionNo(no);
            section.setStarNum(no == 1 ? firstStars : 0);
            section.setLevelList(Collections.singletonList(level));
            sections.add(section);
        }
        LadderDetail detail = new LadderDetail();
        detail.setSectionList(sections);
        detail.setLatestLearnSectionNo(latestSectionNo);
        return detail;
    }

    @Test
    public void robotStandsOnLatestSectionAndWalksToTheNext() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), KnowledgeStairsActivity.class)
                .putExtra("ladderId", "7");
        KnowledgeStairsActivity screen = Robolectric.buildActivity(KnowledgeStairsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        KnowledgeStairsViewModel model = new ViewModelProvider(screen).get(KnowledgeStairsViewModel.class);
        KnowledgeStairsView stairs = screen.bind.stairs;

        model.getHomepageLiveData().setValue(ladder(1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("s1", stairs.getCurSectionId());
        int children = stairs.getChildCount();

        // The first section now has two stars and the learner reached the third section.
        model.getHomepageLiveData().setValue(ladder(3, 2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, stairs.getRobotCurPos());
        assertEquals("s3", stairs.getCurSectionId());
        // The stars that popped in are gone again once they have all played.
        assertEquals(children, stairs.getChildCount());
    }

    @Test
    public void medalDialogShowsItsMedalAgainWhenTheScreenIsRebuilt() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), KnowledgeStairsActivity.class)
                .putExtra("ladderId", "7");
        ActivityController<KnowledgeStairsActivity> controller =
                Robolectric.buildActivity(KnowledgeStairsActivity.class, intent).setup();
        SectionMedal medal = new SectionMedal();
        medal.setName("Bronze scroll");
        StairSection section = new StairSection();
        section.setMedal(medal);
        controller.get().onMedalClicked(section);
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MedalDialog dialog = (MedalDialog) controller.get().getSupportFragmentManager().findFragmentByTag("MedalDialog");
        assertEquals("Bronze scroll", ((TextView) dialog.requireView().findViewById(R.id.tv_title)).getText().toString());
    }
}
