package com.brimemex.dls.marble.moudle.homepage.homepagenew.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The template page lists its served collectionLeftTextRightImage cards, a card's badge in its tv_label (the row had none, and binding the first card threw). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class TemplateContentActivityTest {

    @Test
    public void leftTextRightImageCardsShowTitleAndBadge() throws InterruptedException {
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/TemplateContentActivityTest"),
                new File("target/standin/TemplateContentActivityTest"));
        try {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TemplateContentActivity.class)
                    .putExtra("id", 5L).putExtra("type", TemplateContentActivity.TYPE_RIGHT_IMAGE);
            TemplateContentActivity page = Robolectric.buildActivity(TemplateContentActivity.class, intent).setup().get();
            RecyclerView list = page.findViewById(R.id.rv_data);
            idleUntil(() -> crash.get() != null || hasText(list, "TmplCard Qin Shi Huang"));
            assertNull(crash.get());
            assertTrue(hasText(list, "TmplCard Qin Shi Huang"));
            TextView label = list.getChildAt(0).findViewById(R.id.tv_label);
            assertEquals(View.VISIBLE, label.getVisibility());
            assertEquals("TmplBadge New", label.getText().toString());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
            server.stop();
        }
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
