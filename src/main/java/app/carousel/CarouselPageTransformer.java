/*
 * Lays out ViewPager pages as an overlapping stack: the current page and the pages to its left
 * stay unchanged, while pages to the right are pulled back over the current page, leaving a strip
 * overlapOffset pixels wide. Those pages also shrink and fade with their distance. Elevation falls
 * as position grows, so nearer pages draw above farther ones.
 */
package app.carousel;

import app.util.ResUtils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.BlurBackgroundLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * Specific carousel page transformer
 * <p>
 * Screen previewed by the overlapping form
 */
public class CarouselPageTransformer implements ViewPager.PageTransformer {

    public final int pageWidth;
    public final int pageHeight;
    public final int overlapOffset;

    public CarouselPageTransformer(@IntRange(from = 0) int pageWidth,
                                   @IntRange(from = 0) int pageHeight) {
        // The overlap is a fixed 30dp converted to pixels and does not depend on the page size.
        overlapOffset = ResUtils.roundDpToPx(30f);
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        BlurBackgroundLayout layBack = page.findViewById(R.id.blurBack_lanmeVex_homepage_billBoard);

        //Pivot at the right edge, vertically centered
        page.setPivotX(pageWidth);
        page.setPivotY(pageHeight / 2f);

        if (0 < position && position <= 1) {
            // This cancels the pager's own pageWidth*position offset except for
            // overlapOffset*position, so at position 1 the page sits overlapOffset to the right of
            // the current page.
            page.setTranslationX(-pageWidth * position + overlapOffset * position);

            // Position 0.5 gives scale 0.9 and alpha 0.7, and position 1 gives 0.8 and 0.4, which
            // match the fixed values used beyond 1.
            float scale = 1 - 0.2f * position;

            //Pages to the right overlap the current one,
            //shrinking and fading with their distance
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(1 - 0.6f * position);

            layBack.setBlurEnabled(false);
        } else if (position <= 0) {
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
            page.setAlpha(1);

            layBack.setBlurEnabled(false);
        } else {
            // Pages more than one step to the right stay pinned at the position-1 values, so they
            // stack under that page instead of spreading further.
            page.setTranslationX(-pageWidth + overlapOffset);
            page.setScaleX(0.8f);
            page.setScaleY(0.8f);
            page.setAlpha(0.4f);

            layBack.setBlurEnabled(false);
        }

        // Position 0 gives elevation 50 and position 1 gives 45, so the current page draws above
        // the pages to its right.
        page.setElevation((10.0f - position) * 5f);
    }

}
