package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity;
import com.brimemex.dls.marble.moudle.homepage.HomePageActivity;
import com.brimemex.dls.marble.other.activity.SplashActivity;
import com.brimemex.dls.marble.other.protocol.ProtocolActivity;
import com.wellevia.accountsdk.ui.ASLoginActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import standin.server.StandInServer;

/**
 * The way in from the start on a phone of 360 by 740 dp, by a finger's touches: the protocol page, the teen mode sheet
 * of a first run, the home page and each of its tabs, and sign-in from the Mine tab. On each screen every control that the code listens to has room, stands on the screen and takes a
 * touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartWalkTest {

    @Rule
    public TemporaryFolder out = new TemporaryFolder();

    private StandInServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void eachControlOnTheWayInHasRoomAndTakesATouch() {
        server = StandInServer.start(new File("stubs/standin/example"), out.getRoot());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        ProtocolActivity protocol = next(splash, ProtocolActivity.class);
        touch(protocol.getWindow().getDecorView(), R.id.tv_agree);
        assertTrue(protocol.isFinishing());
        shadowOf(splash).receiveResult(shadowOf(splash).getNextStartedActivityForResult().intent,
                shadowOf(protocol).getResultCode(), shadowOf(protocol).getResultIntent());
        settle();
        HomePageActivity home = next(splash, HomePageActivity.class);
        View sheet = windowWith(R.id.img_close);
        assertTrue(sheet.findViewById(R.id.txt_open).isShown()); // the teen mode sheet of a first run
        touch(sheet, R.id.img_close);
        assertFalse(sheet.isShown());
        for (int tab : new int[] {R.id.layout_ladder, R.id.layout_study, R.id.layout_discovery, R.id.layout_mine, R.id.layout_home}) {
            touch(home.getWindow().getDecorView(), tab);
            assertTrue(home.findViewById(tab).isSelected());
        }
        touch(home.getWindow().getDecorView(), R.id.layout_mine);
        touch(home.getWindow().getDecorView(), R.id.tv_username);
        Activity signIn = next(next(home, AuthActivity.class), ASLoginActivity.class);
        touch(signIn.getWindow().getDecorView(), R.id.is_agree);
        assertTrue(((CheckBox) signIn.findViewById(R.id.is_agree)).isChecked());
    }

    private void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return screen;
    }

    /** The top shown window that holds the view by [id]. */
    private static View windowWith(int id) {
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(StartWalkTest.class.getClassLoader(),
                "android.view.WindowManagerGlobal"), "getInstance");
        List<View> windows = ReflectionHelpers.getField(global, "mViews");
        View top = null;
        for (View window : windows) {
            if (window.isShown() && window.findViewById(id) != null) top = window;
        }
        return top;
    }

    /** Checks each control of the window, then touches the one by [id] at its centre, as a finger does. */
    private void touch(View root, int id) {
        List<String> faults = new ArrayList<>();
        check(root, root, faults);
        assertTrue(faults.toString(), faults.isEmpty());
        View control = root.findViewById(id);
        int[] at = centre(control, root);
        assertTrue(name(control) + " is not reached by a touch", reaches(root, at, control));
        tap(root, at, MotionEvent.ACTION_DOWN);
        tap(root, at, MotionEvent.ACTION_UP);
        settle();
    }

    private void check(View view, View root, List<String> faults) {
        if (!view.isShown()) return;
        if (view.hasOnClickListeners() && view.isClickable()) {
            Rect seen = new Rect();
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name(view) + " has no room");
            } else if (!view.getGlobalVisibleRect(seen)) {
                if (!scrolls(view.getParent())) faults.add(name(view) + " is off the screen");
            } else if (!reaches(root, centre(view, root), view)) {
                faults.add(name(view) + " is not reached by a touch");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) check(group.getChildAt(i), root, faults);
        }
    }

    private static boolean scrolls(ViewParent parent) {
        for (; parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof ScrollView || parent instanceof NestedScrollView || parent instanceof HorizontalScrollView
                    || parent instanceof AbsListView || parent instanceof RecyclerView || parent instanceof ViewPager) {
                return true;
            }
        }
        return false;
    }

    /** The centre of the part of [view] that is seen on the screen. */
    private static int[] centre(View view, View root) {
        Rect seen = new Rect();
        view.getGlobalVisibleRect(seen);
        return new int[] {seen.centerX(), seen.centerY()};
    }

    /** Whether a finger put down at [at] is taken by [control] or by a view inside it, as the window dispatches it. */
    private static boolean reaches(View root, int[] at, View control) {
        tap(root, at, MotionEvent.ACTION_DOWN);
        View taker = root;
        while (taker instanceof ViewGroup) {
            Object target = ReflectionHelpers.getField(taker, "mFirstTouchTarget");
            if (target == null) break;
            taker = ReflectionHelpers.getField(target, "child");
        }
        tap(root, at, MotionEvent.ACTION_CANCEL);
        for (View v = taker; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == control) return true;
        }
        return false;
    }

    private static void tap(View root, int[] at, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    private static String name(View view) {
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + "#" + id;
    }
}
