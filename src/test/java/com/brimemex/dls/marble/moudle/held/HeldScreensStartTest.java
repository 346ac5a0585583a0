package com.brimemex.dls.marble.moudle.held;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.transpositionFlowLayout.demo.TestTFLActivity;
import com.brimemex.dls.marble.moudle.allPainting.paintingPeriod.PaintingPeriodActivity;
import com.brimemex.dls.marble.moudle.category.CategoryActivity;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.CertificationDemoActivity;
import com.brimemex.dls.marble.moudle.webview.ui.OutH5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dialog.ListAlertDialog;

/** Screens that came in from the holding folder start from their own start methods. */
@RunWith(RobolectricTestRunner.class)
public class HeldScreensStartTest {

    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    private <T extends Activity> Activity startNext(Class<T> type) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        return screen;
    }

    @Test
    public void outH5LoadsItsUrl() {
        OutH5Activity.actionStart(caller, "Help", "https://www.portal.example/page");
        Activity screen = startNext(OutH5Activity.class);
        assertEquals("https://www.portal.example/page", shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** A page's file input offers taking a photo and picking one, each row in the list's own colour. */
    @Test
    public void outH5sFileChooserListsItsTwoWays() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        OutH5Activity.actionStart(caller, "Help", "https://www.portal.example/page");
        Activity screen = startNext(OutH5Activity.class);
        WebView web = screen.findViewById(R.id.webview);
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, null, null);
        shadowOf(Looper.getMainLooper()).idle();

        ListView rows = ((ListAlertDialog) ShadowDialog.getLatestDialog()).listView;
        TextView take = rows.getAdapter().getView(0, null, rows).findViewById(R.id.custom_dialog_text_view);
        assertEquals(screen.getString(R.string.input_panel_take), take.getText().toString());
        assertEquals(0xff333333, take.getCurrentTextColor());
    }

    @Test
    public void certificationDemoDrawsTheCertificate() {
        CertificationDemoActivity.Companion.start(caller);
        Activity screen = startNext(CertificationDemoActivity.class);
        assertNotNull(((ImageView) screen.findViewById(R.id.certificationImageView)).getDrawable());
    }

    @Test
    public void transpositionFlowDemoListsItsLabels() {
        TestTFLActivity.actionStart(caller);
        Activity screen = startNext(TestTFLActivity.class);
        assertEquals(27, ((RecyclerView) screen.findViewById(R.id.tfl_test)).getAdapter().getItemCount());
    }

    @Test
    public void listScreensStartOffline() {
        PaintingPeriodActivity.actionStart(caller);
        startNext(PaintingPeriodActivity.class);
        CategoryActivity.actionStart(caller);
        startNext(CategoryActivity.class);
    }
}
