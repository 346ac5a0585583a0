package com.brimemex.dls.marble.moudle.homepage.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The check-in page's daily tasks are laid out as rows (rv_daily_task was 0 high at the bottom of a wrap_content include, so no row showed). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp", instrumentedPackages = "signed.out") // no such package: a sandbox of its own, without the user an earlier test signed in
public class TaskDailyTasksTest {

    @Test
    public void dailyTasksShowTheirRows() {
        TaskActivity page = Robolectric.buildActivity(TaskActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView daily = page.findViewById(R.id.rv_daily_task);
        assertTrue("rows laid out", daily.getChildCount() > 0);
        assertTrue("list height", daily.getHeight() > 0);
        assertTrue("the guest's check-in task is shown", hasText(daily, "今日签到"));
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.getHeight() > 0 && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
