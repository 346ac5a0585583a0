package com.brimemex.dls.marble.moudle.stairs.view;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.stairs.bean.StairLevel;
import com.brimemex.dls.marble.moudle.stairs.bean.StairSection;
import com.brimemex.dls.marble.moudle.stairs.ui.CoursePanelFragment;
import com.brimemex.dls.marble.moudle.stairs.ui.KnowledgeStairsActivity;
import com.brimemex.dls.marble.moudle.stairs.vm.KnowledgeStairsViewModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.stairs.LadderDetail;

/** A tap on a level stair with learned points opens its course panel in the bottom sheet; one with none doesn't. */
@RunWith(RobolectricTestRunner.class)
public class StairTapTest {

    private static StairSection section(String id, List<Integer> points) {
        StairLevel level = new StairLevel();
        level.setPointLearnedStatusList(points);
        StairSection section = new StairSection();
        section.setId(id);
        section.setLevelList(Collections.singletonList(level));
        return section;
    }

    private static void tap(KnowledgeStairsView stairs, String sectionId) {
        for (int i = 0; i < stairs.getChildCount(); i++) {
            View child = stairs.getChildAt(i);
            if (!(child instanceof StairView) || !sectionId.equals(((StairView) child).getSectionId())) continue;
            StairView stair = (StairView) child;
            for (int x = 0; x < 400; x += 4) {
                for (int y = 0; y < 400; y += 4) {
                    long now = SystemClock.uptimeMillis();
                    MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
                    if (!stair.hitTest(down)) continue;
                    stair.dispatchTouchEvent(down);
                    stair.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    return;
                }
            }
        }
        throw new AssertionError("no stair of " + sectionId + " to tap");
    }

    @Test
    public void tapOnStairWithLearnedPointsOpensCoursePanel() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), KnowledgeStairsActivity.class)
                .putExtra("ladderId", "7");
        KnowledgeStairsActivity screen = Robolectric.buildActivity(KnowledgeStairsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<StairSection> sections = new ArrayList<>();
        sections.add(section("s1", Collections.singletonList(1)));
        sections.add(section("s2", Collections.emptyList()));
        LadderDetail detail = new LadderDetail();
        detail.setSectionList(sections);
        new ViewModelProvider(screen).get(KnowledgeStairsViewModel.class).getHomepageLiveData().setValue(detail);
        shadowOf(Looper.getMainLooper()).idle();

        tap(screen.bind.stairs, "s2");
        assertNull(screen.getSupportFragmentManager().findFragmentById(R.id.design_bottom_sheet));
        tap(screen.bind.stairs, "s1");
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.design_bottom_sheet) instanceof CoursePanelFragment);
    }
}
