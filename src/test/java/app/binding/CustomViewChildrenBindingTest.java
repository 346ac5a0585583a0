package app.binding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.test.core.app.ApplicationProvider;

import com.airbnb.lottie.LottieCompositionFactory;
import com.brimemex.dls.marble.moudle.browseImage.ScrollViewBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Layouts give custom views the children, parents and assets their own code reads. */
@RunWith(RobolectricTestRunner.class)
public class CustomViewChildrenBindingTest {

    private final Context context = new ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void browsePanelHasItsBehaviorAndTheIndexSitsInTheRelativeRoot() {
        BrowseImageFromVpBinding b = BrowseImageFromVpBinding.inflate(inflater);
        assertNotNull(ScrollViewBehavior.from(b.panelLayout));
        assertTrue(b.imageIndexText.getLayoutParams() instanceof RelativeLayout.LayoutParams);
    }

    @Test
    public void expandableTextHoldsItsTextView() {
        NodeDetailTopInfoBinding b = NodeDetailTopInfoBinding.inflate(inflater);
        assertSame(b.expandableTextView, b.text.getParent());
        b.expandableTextView.setText("summary");
        assertTrue(b.text.getText().toString().contains("summary"));
    }

    @Test
    public void rightLoadLayoutsHoldTheirLists() {
        ZalnoMexCellBinding z = ZalnoMexCellBinding.inflate(inflater);
        assertSame(z.rightLoadZalnoMex, z.rvZalnoMex.getParent());
        MusicDetailChineseBinding m = MusicDetailChineseBinding.inflate(inflater);
        assertSame(m.rightLoadPics, m.rvPic.getParent());
        assertSame(m.rightLoadVideos, m.rvVideo.getParent());
    }

    @Test
    public void printCopyImageAndTtsAnimationsLoad() {
        assertNotNull(ReadPrintCopyItemBinding.inflate(inflater).imgView);
        assertNotNull(LottieCompositionFactory.fromAssetSync(context, "lottie_tts_music.json").getValue());
        assertNotNull(LottieCompositionFactory.fromAssetSync(context, "lottie_tts_article.json").getValue());
    }
}
