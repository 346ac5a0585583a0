package com.brimemex.dls.marble.moudle.drareTecNative;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.ActivityContext;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The flower map's members stand on the screen, each its own small size (FlowerView scales everything by bg_flower's width: 8x8 placeholders drew it 45 times too large; a member row of match_parent was the whole flower). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class FlowerMapOnScreenTest {

    @Test
    public void membersStandOnTheScreen() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/FlowerMapOnScreenTest"),
                new File("target/standin/FlowerMapOnScreenTest"));
        try {
            Intent[] started = new Intent[1];
            FlowerRelationActivity.start(new ActivityContext() {
                public Context getContext() { return ApplicationProvider.getApplicationContext(); }
                public void startActivityForResult(Intent intent, int requestCode, Bundle options) { }
                public void startActivityForResult(Intent intent, int requestCode) { }
                public void startActivity(Intent intent) { started[0] = intent; }
            }, "e1");
            FlowerRelationActivity page = Robolectric.buildActivity(FlowerRelationActivity.class, started[0]).setup().get();
            ViewGroup flower = page.findViewById(R.id.flower);
            for (int i = 0; i < 100 && member(flower, "Crassus") == null; i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (String name : new String[] {"Aurelia", "Augustus", "Crassus"}) {
                View member = member(flower, name);
                assertNotNull(name, member);
                RectF at = new RectF(0, 0, member.getWidth(), member.getHeight());
                member.getMatrix().mapRect(at);
                at.offset(member.getLeft(), member.getTop());
                assertTrue(name + " at " + at, at.width() < 90 && at.left >= 0 && at.top >= 0
                        && at.right <= flower.getWidth() && at.bottom <= flower.getHeight());
            }
        } finally {
            server.stop();
        }
    }

    /** The flower's child holding the member's name. */
    private static View member(ViewGroup flower, String name) {
        for (int i = 0; i < flower.getChildCount(); i++) {
            TextView text = flower.getChildAt(i).findViewById(R.id.tv_name);
            if (text != null && name.contentEquals(text.getText())) return flower.getChildAt(i);
        }
        return null;
    }
}
