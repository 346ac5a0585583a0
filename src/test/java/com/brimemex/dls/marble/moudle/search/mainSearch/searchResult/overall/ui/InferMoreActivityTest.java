package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.status_handler.ErrorView;
import com.brimemex.dls.marble.common.status_handler.LoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The search infer card's View more page: its served entries replace the loading view, and without them Retry asks again. */
@RunWith(RobolectricTestRunner.class)
public class InferMoreActivityTest {

    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void theServedEntriesReplaceTheLoadingView() throws Exception {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/InferMoreActivityTest"),
                new File("target/standin/InferMoreActivityTest"));
        try {
            Activity page = open();
            RecyclerView list = page.findViewById(R.id.rv);
            idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 5);
            assertTrue(list.getAdapter().getItemCount() >= 5); // the five entries (and the list's footer)
            assertFalse("the loading view still stands over the page", shownAny(page.getWindow().getDecorView(), LoadingView.class));
            assertTrue(list.isShown());
        } finally {
            server.stop();
        }
    }

    @Test
    public void withoutTheAnswerRetryAsksAgain() throws Exception {
        File data = new File("target/standin/InferMoreActivityTest-none");
        data.mkdirs(); // an empty folder: every request is answered 404
        File out = new File("target/standin/InferMoreActivityTest-refused");
        new File(out, "requests.log").delete();
        StandInServer server = StandInServer.start(data, out);
        try {
            Activity page = open();
            View decor = page.getWindow().getDecorView();
            idleUntil(() -> asks(out) == 1 && shownAny(decor, ErrorView.class));
            View retry = shownRetry(decor, null); // the one on top
            assertTrue("no retry shown", retry != null);
            touch(page, retry);
            idleUntil(() -> asks(out) == 2);
            assertEquals(2, asks(out));
        } finally {
            server.stop();
        }
    }

    private Activity open() {
        InferMoreActivity.Companion.start(caller, "Tang", 5);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(InferMoreActivity.class, intent).setup().get();
        idle();
        return page;
    }

    private static int asks(File out) {
        try {
            File log = new File(out, "requests.log");
            if (!log.exists()) return 0;
            int n = 0;
            for (String line : Files.readAllLines(log.toPath())) if (line.contains("search/v1/familyRels")) n++;
            return n;
        } catch (Exception e) {
            return -1;
        }
    }

    private static boolean shownAny(View view, Class<?> type) {
        if (type.isInstance(view) && view.isShown()) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shownAny(group.getChildAt(i), type)) return true;
        }
        return false;
    }

    /** The last shown retry in drawing order, that is the one on top. */
    private static View shownRetry(View view, View found) {
        if (view.getId() == R.id.img_errorView_retry && view.isShown()) found = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) found = shownRetry(group.getChildAt(i), found);
        }
        return found;
    }

    /** A finger's tap at the middle of the view, through the page as a user's touch comes. */
    private static void touch(Activity page, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
