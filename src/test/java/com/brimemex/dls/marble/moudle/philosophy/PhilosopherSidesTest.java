package com.brimemex.dls.marble.moudle.philosophy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.brimemex.dls.marble.moudle.philosophy.ui.philosopherview.PhilosopherItem;
import com.brimemex.dls.marble.moudle.philosophy.ui.philosopherview.PhilosopherView;
import com.brimemex.dls.marble.moudle.philosophy.ui.philosopherview.WordAdapter;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import philosophy.layout.ProfileNodeAdapter;
import philosophy.layout.SmallProfileNode;
import philosophy.model.SmallProfileData;

/** Sayings set before the tour view has its size keep to their own page */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class PhilosopherSidesTest {

    @Test
    public void chineseSayingsStayOffTheWorldPage() {
        ShadowChoreographer.setPaused(true);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        SmallProfileData confucius = new SmallProfileData();
        confucius.setYear(-551);
        confucius.setAbbreviation("Confucius");
        SmallProfileData.SayingItem saying = new SmallProfileData.SayingItem();
        saying.setTitle("On learning");
        confucius.setSaying(saying);
        PhilosopherItem<SmallProfileNode> item =
                new PhilosopherItem<>(0, new SmallProfileNode(-551f, confucius), 1000f, null);
        WordAdapter sayings = new WordAdapter(
                Collections.singletonList(new ProfileNodeAdapter(item)), true);
        PhilosopherView tour = new PhilosopherView(screen);
        // as under the start command, the served answer comes before the view's first layout
        tour.setRightWordAdapter(sayings);
        screen.setContentView(tour);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue("tour laid out", tour.getWidth() > 0);
        // the World page (offset 0) shows the thinkers; the Chinese sayings stand a page to its right
        assertTrue("Chinese sayings moved " + sayings.getOffsetX(), sayings.getOffsetX() >= tour.getWidth() / 2f);
    }
}
