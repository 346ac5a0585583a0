package publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity;
import com.brimemex.dls.marble.common.base.ActivityContext;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.deeplink.DeepLinkRouter2;

/** The UGC-make link opens the publish panel; its first entry goes on to the post editor. */
@RunWith(RobolectricTestRunner.class)
public class PublishPanelTest {

    @Test
    public void ugcMakeLinkOpensThePanelWhoseEntryOpensTheEditor() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityContext starter = (ActivityContext) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ActivityContext.class}, (p, m, args) -> m.getName().equals("getContext") ? a : null);
        DeepLinkRouter2.resolve(Uri.parse("marble:///ugcmake")).start(starter);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        RecyclerView entries = panel.findViewById(R.id.recyclerView_big_entry);
        assertEquals(2, entries.getAdapter().getItemCount());
        entries.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The post editor's start sends a signed-out user to sign in first.
        assertFalse(panel.isShowing());
        assertEquals(AuthActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
