package adapter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.test.core.app.ApplicationProvider;
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar;
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.ui.PaintingDetailActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A request that cannot reach the server ends in the screen's error view, not in an endless load. */
@RunWith(RobolectricTestRunner.class)
public class OfflineErrorViewTest {

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void paintingDetailShowsItsErrorViewOffline() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PaintingDetailActivity.class)
                .putExtra("paintingId", "12");
        Activity detail = Robolectric.buildActivity(PaintingDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View error = find(detail.getWindow().getDecorView(), ErrorViewWithTopBar.class);
        assertTrue(error != null && error.isShown());
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
