/*
 * Shows a period name with its start and end years over a horizontal scale, and moves an indicator
 * image along that scale to mark a current year. setPeriod stores the bounds and labels, and
 * setCurrYear stores the year and repositions the indicator. computeIndicatorPositions is posted
 * once after inflation and measures the scale so that positioning can begin. Until it has run,
 * updateIndicatorPosition only hides the indicator for year 0 and otherwise returns.
 */
package com.brimemex.dls.marble.moudle.bigMap2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;

public class DynastyRulerView extends ConstraintLayout {

    public TextView periodNameView;
    public TextView startYearView;
    public TextView endYearView;
    public ImageView indicatorView;
    public View scale1View;
    public View scale2View;

    public int startYear;
    public int currYear;
    public int endYear;
    public float scaleStartX;
    public float scaleLength;
    /**
     * Pixel geometry measured after layout; scaleStartX still being 0 means not yet measured, and
     * both positioning methods check that.
     */
    public float indicatorHalfWidth = 0;

    public DynastyRulerView(Context context) {
        this(context, null);
    }

    public DynastyRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynastyRulerView(Context context, AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_bigmap_periodruler, this, true);
        periodNameView = findViewById(R.id.tv_periodName);
        startYearView = findViewById(R.id.tv_startYear);
        endYearView = findViewById(R.id.tv_endYear);
        indicatorView = findViewById(R.id.img_indicator);
        scale1View = findViewById(R.id.scale1);
        scale2View = findViewById(R.id.scale2);
        setBackgroundColor(0xFFF4F4F4);
        //第一次刷新时，scale的x坐标为0
        scale1View.post(this::computeIndicatorPositions);
    }

    /**
     * Measures only while scaleStartX is 0: the start point is scale1's center and the length is
     * the gap between the two scale views' left edges. It then places the indicator for any year
     * set before measurement.
     */
    public final void computeIndicatorPositions() {
        if (scaleStartX == 0) {
            scaleStartX = scale1View.getX() + scale1View.getWidth() * 0.5f;
            scaleLength = scale2View.getX() - scale1View.getX();
            indicatorHalfWidth = indicatorView.getWidth() * 0.5f;
            updateIndicatorPosition();
        }
    }

    /**
     * Only labels and bounds change here; the indicator keeps its old position until setCurrYear
     * or updateIndicatorPosition runs again.
     */
    public void setPeriod(String periodName, int startYear, int endYear) {
        periodNameView.setText(periodName);
        this.startYear = startYear;
        this.endYear = endYear;
        startYearView.setText(String.valueOf(startYear));
        endYearView.setText(String.valueOf(endYear));
    }

    public final void updateIndicatorPosition() {
        if (currYear == 0) {
            indicatorView.setVisibility(INVISIBLE);
            return;
        }
        // Before measurement this returns and leaves visibility as it is; the posted measurement
        // call positions the indicator later.
        if (scaleStartX == 0) {
            return;
        }
        // Linear mapping: with start 100, end 200 and current 150 the ratio is 0.5, so the point
        // lies halfway along scaleLength from scaleStartX, and subtracting indicatorHalfWidth
        // centers the image on it.
        final float percentage = 1.0f * (currYear - startYear) / (endYear - startYear);
        final float offset = scaleLength * percentage;
        final float newX = scaleStartX + offset - indicatorHalfWidth;
        indicatorView.setTranslationX(newX);
        indicatorView.setVisibility(VISIBLE);
    }

    public void setCurrYear(int year) {
        this.currYear = year;
        updateIndicatorPosition();
    }
}
