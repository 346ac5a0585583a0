package app.binding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmptyViewProfileFeedBindingTest {

    @Test
    public void inflatesTheLayoutAndBindsItsViewsAndTheIncludedOnes() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat));

        EmptyViewProfileFeedBinding binding = EmptyViewProfileFeedBinding.inflate(inflater);

        assertTrue(binding.getRoot() instanceof NestedScrollView);
        assertTrue(binding.btnPost instanceof TextView);
        assertTrue(binding.ivEmpty instanceof ImageView);
        assertTrue(binding.tvEmpty instanceof TextView);
        assertTrue(binding.areaChannel.getRoot() instanceof LinearLayout);
        assertTrue(binding.areaChannel.tvName instanceof TextView);
        assertTrue(binding.areaChannel.tvMore instanceof TextView);
        assertSame(binding.areaChannel.getRoot(), binding.getRoot().findViewById(com.brimemex.dls.marble.R.id.area_channel));
    }
}
