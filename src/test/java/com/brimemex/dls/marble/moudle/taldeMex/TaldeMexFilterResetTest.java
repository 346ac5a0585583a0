package com.brimemex.dls.marble.moudle.taldeMex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.taldeMex.taldeMexHome.ui.TaldeMexActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** After Reset, tapping an option of a single-choice filter selects it (it crashed: no earlier selection to clear). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class TaldeMexFilterResetTest {

    @Test
    public void resetThenSingleChoiceOption() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/TaldeMexFilterResetTest"),
                new File("target/standin/TaldeMexFilterResetTest"));
        try {
            TaldeMexActivity page = Robolectric.buildActivity(TaldeMexActivity.class).setup().get();
            View filters = page.findViewById(R.id.rv_taldeMexFilter);
            idleUntil(() -> find(filters, "Era") != null);
            ((View) find(filters, "Era").getParent()).performClick();
            View options = page.findViewById(R.id.rv_taldeMexFilterOptions);
            idleUntil(() -> find(options, "Modern") != null && find(options, "Modern").getHeight() > 0);
            page.findViewById(R.id.tv_reset).performClick();
            ((View) find(options, "Modern").getParent()).performClick();
            idleUntil(() -> checked(options, "Modern"));
            assertTrue(checked(options, "Modern"));
        } finally {
            server.stop();
        }
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The option shows its check mark before its name. */
    private static boolean checked(View options, String text) {
        TextView option = find(options, text);
        return option != null && option.getCompoundDrawablesRelative()[0] != null;
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
