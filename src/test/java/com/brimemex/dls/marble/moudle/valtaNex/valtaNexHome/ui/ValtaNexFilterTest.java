package com.brimemex.dls.marble.moudle.valtaNex.valtaNexHome.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** A filter that matches no event in any period (no event row, so no parent above the first) asks for its rows without a crash. */
@RunWith(RobolectricTestRunner.class)
public class ValtaNexFilterTest {

    @Test
    public void filterMatchingNothingAsksForItsRows() throws Exception {
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        File out = new File("target/standin/ValtaNexFilterTest");
        new File(out, "requests.log").delete();
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/ValtaNexFilterTest"), out);
        try {
            ValtaNexActivity page = Robolectric.buildActivity(ValtaNexActivity.class,
                    new Intent(ApplicationProvider.getApplicationContext(), ValtaNexActivity.class)).setup().get();
            File log = new File(out, "requests.log");
            idleUntil(() -> read(log).contains("/defaultAxis/cn/0/2"));
            View firstLevel = page.findViewById(R.id.iv_importanceLv1);
            firstLevel.performClick();
            idleUntil(() -> read(log).contains("/filterAxis"));
            assertTrue(read(log), read(log).contains("/filterAxis"));
            assertNull(crash.get());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
            server.stop();
        }
    }

    private static String read(File file) {
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath())) : "";
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
