package com.brimemex.dls.marble.moudle.dorbeLor.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/**
 * The news test's spoken answer, with RECORD_AUDIO granted: the speech page shows its words and controls on the
 * screen, the answer typed there is sent, and the answer bar shows again (the page's controls were words-less
 * Views heaped at its top).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class NewsRecordAnswerTest {

    @Test
    public void recordedAnswerIsSent() throws Exception {
        File log = new File("target/standin/NewsRecordAnswerTest");
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/NewsRecordAnswerTest"), log);
        try {
            shadowOf((Application) ApplicationProvider.getApplicationContext())
                    .grantPermissions(Manifest.permission.RECORD_AUDIO);
            NewsLearningProcessActivity page = Robolectric.buildActivity(NewsLearningProcessActivity.class,
                    new Intent(ApplicationProvider.getApplicationContext(), NewsLearningProcessActivity.class)
                            .putExtra("ladderId", 102L).putExtra("newsId", 9L).putExtra("action", "TEST"))
                    .setup().get();
            idleUntil(() -> page.findViewById(R.id.btn_record) != null, 200);
            View record = page.findViewById(R.id.btn_record);
            assertNotNull(record);
            record.performClick();
            idleUntil(() -> page.findViewById(R.id.speech_text) != null, 100);
            idleUntil(() -> false, 20);
            View root = page.getWindow().getDecorView();
            assertTrue(shown(root, word(page, "young_speech_finish")));
            page.findViewById(R.id.txt_finish).performClick();
            idleUntil(() -> false, 20);
            assertTrue(shown(root, page.getString(R.string.edit)));
            page.findViewById(R.id.btn_edit).performClick();
            ((EditText) page.findViewById(R.id.speech_text)).setText("Fish and tea");
            idleUntil(() -> false, 20);
            assertTrue(shown(root, page.getString(R.string.confirm)));
            page.findViewById(R.id.btn_confirm).performClick();
            idleUntil(() -> false, 60);
            String requests = new String(Files.readAllBytes(new File(log, "requests.log").toPath()), "ISO-8859-1");
            assertTrue(requests.contains("Fish and tea"));
            assertTrue(page.findViewById(R.id.speech_text) == null);
            assertTrue(shown(root, page.getString(R.string.young_news_record)));
        } finally {
            server.stop();
        }
    }

    private static String word(NewsLearningProcessActivity page, String name) {
        return page.getString(page.getResources().getIdentifier(name, "string", page.getPackageName()));
    }

    /** A view with this text, laid out with a size, visible, inside the screen. */
    private static boolean shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            return view.getHeight() > 0 && view.getWidth() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= 760;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shown(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void idleUntil(java.util.function.BooleanSupplier done, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
