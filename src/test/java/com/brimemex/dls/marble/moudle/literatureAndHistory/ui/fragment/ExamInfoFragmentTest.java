package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brimemex.dls.marble.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExamInfoFragmentTest {

    @Test
    public void showsTheTestSizeAndCountsDownFromThree() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout box = new FrameLayout(host);
        box.setId(R.id.container);
        host.setContentView(box);
        ExamInfoFragment exam = ExamInfoFragment.newInstance(20, 30, "");
        host.getSupportFragmentManager().beginTransaction().add(R.id.container, exam).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        TextView countdown = exam.requireView().findViewById(R.id.tv_countdown);
        assertEquals("3", countdown.getText().toString());
        assertEquals("约20题\n答题时间30分钟", ((TextView) exam.requireView().findViewById(R.id.tv_test_count)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", countdown.getText().toString());
    }
}
