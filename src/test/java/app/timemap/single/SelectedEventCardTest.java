package app.timemap.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.preMap.single.ui.main.SingleTimeMapActivity;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The single time map's event cards take the colours CountryEventAdapter gives them through RecyclerViewHolder.setTextColor. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class SelectedEventCardTest {

    private StandInServer server;

    @After
    public void stop() {
        RxJavaPlugins.setErrorHandler(null);
        server.stop();
    }

    /** The event card's name view showing text. */
    private static TextView find(View view, String text) {
        if (view.getId() == R.id.tv_country_event_name && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void selectedCardNameIsThemeColourAndTheOtherDark() throws InterruptedException {
        RxJavaPlugins.setErrorHandler(e -> { }); // the markers' pictures fail to load on the io threads
        server = StandInServer.start(new File("src/test/resources/standin/SelectedEventCardTest"),
                new File("target/standin/SelectedEventCardTest"));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SingleTimeMapActivity.class)
                .putExtra("itemId", "e1");
        SingleTimeMapActivity screen = Robolectric.buildActivity(SingleTimeMapActivity.class, intent).setup().get();
        View window = screen.getWindow().getDecorView();
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        TextView selected = find(window, "Augustus becomes emperor");
        assertNotNull(selected);
        assertEquals(0xFF3975F6, selected.getCurrentTextColor()); // R.color.themecolor
        TextView other = find(window, "Trajan's conquest of Dacia");
        assertNotNull(other);
        assertEquals(0xFF333333, other.getCurrentTextColor()); // text_3
    }
}
