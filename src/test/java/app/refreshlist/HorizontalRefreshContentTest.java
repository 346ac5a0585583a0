package app.refreshlist;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import androidx.test.core.app.ApplicationProvider;

import app.binding.BookAggBinding;
import app.binding.ItemStudyCourseBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Horizontal lists sit inside their horizontal refresh layouts, which need them as content. */
@RunWith(RobolectricTestRunner.class)
public class HorizontalRefreshContentTest {

    private final LayoutInflater inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext());

    @Test
    public void studyCourseAudioAndVideoListsAreTheirRefreshLayoutsContent() {
        ItemStudyCourseBinding b = ItemStudyCourseBinding.inflate(inflater);
        assertSame(b.audioRefreshLayout, b.audioList.getParent());
        assertSame(b.videoRefreshLayout, b.videoList.getParent());
    }

    @Test
    public void searchBookAggListIsTheRefreshLayoutsContent() {
        BookAggBinding b = BookAggBinding.inflate(inflater);
        assertSame(b.refreshLayout, b.recyclerView.getParent());
    }
}
