package app.binding;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.moudle.country.main.ui.pub.MapLayersControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Layouts whose views the bindings and custom views read by id, type and parent. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndMapLayoutsTest {

    private final Context context = new ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat);

    @Test
    public void searchCellsBindTheirOwnTitleNotTheItemViewsTitle() {
        LayoutInflater inflater = LayoutInflater.from(context);
        SearchResultInferBinding infer = SearchResultInferBinding.inflate(inflater);
        assertSame(infer.getRoot(), infer.tvTitle.getParent());
        SearchResultOverallArticleAggBinding agg = SearchResultOverallArticleAggBinding.inflate(inflater);
        assertSame(agg.getRoot(), agg.tvTitle.getParent());
    }

    @Test
    public void mapLayerRowsSitInTheWhiteboard() {
        MapLayersControl control = new MapLayersControl(context);
        assertSame(control.whiteboard, control.simpleHolder.getParent());
        assertSame(control.whiteboard, control.historySwitch.getParent());
    }
}
