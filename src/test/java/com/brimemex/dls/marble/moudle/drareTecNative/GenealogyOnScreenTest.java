package com.brimemex.dls.marble.moudle.drareTecNative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The family tree stands on the screen when its answer comes before the tree's first layout: GenealogyView scrolled to the root by a size of 0, and the cells were the screen's size; a loaded relative collapses and expands again from the panel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class GenealogyOnScreenTest {

    @Test
    public void relativesStandOnTheScreen() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/GenealogyOnScreenTest"),
                new File("target/standin/GenealogyOnScreenTest"));
        try {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), GenealogyActivity.class)
                    .putExtra("id", "e1");
            ActivityController<GenealogyActivity> controller = Robolectric.buildActivity(GenealogyActivity.class, intent).create();
            ViewGroup tree = controller.get().findViewById(R.id.genealogy);
            for (int i = 0; i < 100 && person(tree, "Aurelia") == null; i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            controller.start().resume().visible();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (String name : new String[] {"Julius Caesar", "Gaius Julius Caesar", "Aurelia", "Calpurnia", "Julia"}) {
                View cell = person(tree, name);
                assertNotNull(name, cell);
                int[] at = new int[2];
                cell.findViewById(R.id.roundImage).getLocationInWindow(at);
                assertTrue(name + " at " + at[0] + "," + at[1] + " " + cell.getWidth() + "x" + cell.getHeight(),
                        cell.getWidth() < 120 && at[0] >= 0 && at[1] >= 0 && at[0] < tree.getWidth() && at[1] < tree.getHeight());
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void loadedRelativeCollapsesAndExpandsAgain() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/GenealogyOnScreenTest"),
                new File("target/standin/GenealogyOnScreenTest"));
        try {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), GenealogyActivity.class)
                    .putExtra("id", "e1");
            GenealogyActivity page = Robolectric.buildActivity(GenealogyActivity.class, intent).setup().get();
            ViewGroup tree = page.findViewById(R.id.genealogy);
            TextView button = page.findViewById(R.id.text_expend);
            idle(2000);
            person(tree, "Aurelia").findViewById(R.id.img_expand).performClick(); // her relatives load
            idle(3000);

            for (int expected : new int[] {R.string.pack, R.string.extend, R.string.pack}) {
                person(tree, "Aurelia").findViewById(R.id.tv_name).performClick();
                idle(1000);
                assertEquals(page.getString(expected), button.getText().toString());
                button.performClick();
                idle(3000);
            }
        } finally {
            server.stop();
        }
    }

    private static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(30); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The tree's cell holding the person's name. */
    private static View person(ViewGroup tree, String name) {
        for (int i = 0; i < tree.getChildCount(); i++) {
            TextView text = tree.getChildAt(i).findViewById(R.id.tv_name);
            if (text != null && name.contentEquals(text.getText())) return tree.getChildAt(i);
        }
        return null;
    }
}
