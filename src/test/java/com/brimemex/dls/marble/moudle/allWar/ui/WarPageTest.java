package com.brimemex.dls.marble.moudle.allWar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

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

/** The wars page lists the served wars of each area tab without a crash (sort type 1 has no period row above its first war); its top bar and section tabs show their words. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp") // the start command's phone: on the small default screen the list below the tabs holds two of an area's three rows
public class WarPageTest {

    @Test
    public void eachAreaListsItsWars() throws InterruptedException {
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e)); // the main thread's coroutines end here
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/WarPageTest"),
                new File("target/standin/WarPageTest"));
        try {
            WarActivity page = Robolectric.buildActivity(WarActivity.class,
                    new Intent(ApplicationProvider.getApplicationContext(), WarActivity.class)).setup().get();
            TextView tab = page.findViewById(R.id.tv_military_organization);
            assertEquals("Institutions", tab.getText().toString()); // the layout gave the four tabs no text
            assertEquals("All wars", page.getTopbar().getTv_mainTitle().getText().toString());
            assertNotNull(page.getTopbar().getImg_left().getDrawable());
            ViewPager areas = page.findViewById(R.id.vp_war);
            String[] lastWars = {"Hundred Years War", "Battle of Talas"};
            for (int area = 0; area < 2; area++) {
                idleUntil(() -> areas.getAdapter() != null && areas.getAdapter().getCount() == 2);
                areas.setCurrentItem(area);
                String war = lastWars[area];
                idleUntil(() -> hasText(areas, war));
                assertTrue(war, hasText(areas, war));
            }
            assertNull(crash.get());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
            server.stop();
        }
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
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
