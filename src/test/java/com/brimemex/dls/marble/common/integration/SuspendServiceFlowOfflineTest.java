package com.brimemex.dls.marble.common.integration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.test.core.app.ApplicationProvider;
import com.brimemex.dls.marble.common.status_handler.ErrorView;
import com.brimemex.dls.marble.moudle.question.result.ladder.HeavenLadderDotLevelExamResultActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A suspend request that cannot reach the server ends in the screen's error view, not in an endless load. */
@RunWith(RobolectricTestRunner.class)
public class SuspendServiceFlowOfflineTest {

    @Test
    public void examResultShowsItsErrorViewOffline() throws InterruptedException {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HeavenLadderDotLevelExamResultActivity.class)
                .putExtra("KEY_QUESTION_RESULT_LADDER_DOT_LEVEL", 12L)
                .putExtra("ladderId", 3L);
        Activity result = Robolectric.buildActivity(HeavenLadderDotLevelExamResultActivity.class, intent).setup().get();
        View error = null;
        for (int i = 0; i < 50 && (error == null || !error.isShown()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            error = find(result.getWindow().getDecorView(), ErrorView.class);
        }
        assertTrue(error != null && error.isShown());
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
