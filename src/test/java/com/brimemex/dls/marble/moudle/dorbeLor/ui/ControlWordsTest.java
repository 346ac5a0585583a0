package com.brimemex.dls.marble.moudle.dorbeLor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.stairs.ui.WrongQuestionListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Buttons that the layouts give no text show their words: the wrong-question book's re-practice, the young ladder's exit tip. */
@RunWith(RobolectricTestRunner.class)
public class ControlWordsTest {

    private static String shown(Activity a, int id) {
        TextView view = a.findViewById(id);
        // a late answer of the network's threads may ask for a new layout: let its frames run first
        for (int i = 0; i < 20 && (view.getWidth() == 0 || view.getHeight() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        return view.getText().toString();
    }

    @Test
    public void wrongBookRePracticeHasItsWord() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WrongQuestionListActivity.class)
                .putExtra("ladderId", 1L);
        WrongQuestionListActivity book = Robolectric.buildActivity(WrongQuestionListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Practice again", shown(book, R.id.txt_submit));
    }

    @Test
    public void youngLadderExitTipHasItsWords() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LadderLearningProcessActivity.class)
                .putExtra("pointId", "1").putExtra("action", "LEARN");
        AppCompatActivity ladder = Robolectric.buildActivity(LadderLearningProcessActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ladder.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Quit learning and leave the ladder?", shown(ladder, R.id.txt));
        assertEquals("Continue", shown(ladder, R.id.btn_cancel));
        assertEquals("Confirm", shown(ladder, R.id.btn_confirm));
    }
}
