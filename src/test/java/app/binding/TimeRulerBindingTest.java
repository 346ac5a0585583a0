package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import app.pillar.bean.Period;
import app.timespace.filter.PillarTimeline;
import com.brimemex.dls.marble.moudle.bigMap.historyMap.customView.TimeRulerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The history map's ruler: the pillar's Chinese periods under it, a year scrolled to its slot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class TimeRulerBindingTest {

    private static Period period(String name, int culture, int start, int end) {
        Period p = new Period();
        p.setName(name);
        p.setCulture(culture);
        p.setStartTime(start);
        p.setEndTime(end);
        return p;
    }

    @Test
    public void rulerScrollsToAYearAndShowsItsPeriod() {
        List<Period> periods = new ArrayList<>();
        periods.add(period("P1", 0, -1000, -500));
        periods.add(period("West", 1, -800, 300));
        periods.add(period("P2", 0, -500, 200));
        periods.add(period("P3", 0, 200, 1000));
        PillarTimeline.Companion.getInstance().setPeriods(periods);

        FrameLayout parent = new FrameLayout(ApplicationProvider.getApplicationContext());
        TimeRulerBinding b = TimeRulerBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent);
        assertSame(parent, b.getRoot());
        TimeRulerView ruler = b.timeRulerView;
        assertSame(parent, ruler.getParent());
        assertEquals(3, ruler.yearData.size());

        ruler.layout(0, 0, 1080, 200);
        ruler.scrollToYear(100, false);
        assertEquals(ruler.yearToX(100), ruler.scrollX);
        assertEquals(100, ruler.xToYear(ruler.scrollX), 0.001);

        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 200, Bitmap.Config.ARGB_8888));
        ruler.draw(canvas);
        int texts = shadowOf(canvas).getTextHistoryCount();
        // the period under the centre line is drawn last, after its two neighbours
        assertEquals("P1", shadowOf(canvas).getDrawnTextEvent(texts - 3).text);
        assertEquals("P3", shadowOf(canvas).getDrawnTextEvent(texts - 2).text);
        assertEquals("P2", shadowOf(canvas).getDrawnTextEvent(texts - 1).text);

        int[] selected = {0};
        ruler.setOnYearSelectedListener(year -> selected[0] = year);
        ruler.snapToYear(ruler.yearToX(-1) + ruler.barWidth / 2);
        assertEquals(1, selected[0]);
    }
}
