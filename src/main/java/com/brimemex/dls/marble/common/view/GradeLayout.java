/*
 * Shows a level badge: inflates grade_layout into itself, then fills in its level number, badge
 * background and caption text. Child views are looked up once by id and kept in a SparseArray,
 * which the constructor, setLevelBg and setGradeText all read through.
 */
package com.brimemex.dls.marble.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.R.id;
import com.brimemex.dls.marble.R.styleable;

public final class GradeLayout extends ConstraintLayout {

    public final void setLevelBg(int res) {
        View viewById = this.findCachedViewById(id.tv_grade_number_bg);
        viewById.setBackgroundResource(res);

    }

    public final void setGradeText(int level, String text) {
        TextView textView = (TextView)this.findCachedViewById(id.tv_grade_number);
        // The level is shown with an "Lv" prefix, so level 5 displays as Lv5.
        textView.setText("Lv" + level);
        textView = (TextView)this.findCachedViewById(id.tv_grade_text);
        textView.setText(text);
    }

    /**
     * Creates the cache on first use. A lookup that finds nothing stores null, which reads back as
     * a miss, so that id is searched again next time.
     */
    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new SparseArray();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    public SparseArray viewCache;

    public GradeLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflation must come first, because the attribute steps below look up views that it adds.
        inflate(context, R.layout.grade_layout, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, styleable.GradeLayout);
        if (typedArray != null) {
            // Index 1 is a background resource and index 0 a text color. A value of 0 in either is
            // skipped, so a fully transparent color (0) cannot be applied this way.
            var resource = typedArray.getResourceId(1, 0);
            if (resource != 0) {
                View numberBg = this.findCachedViewById(id.tv_grade_number_bg);
                numberBg.setBackgroundResource(resource);
            }
        }

        if (typedArray != null) {
            var resource = typedArray.getColor(0, 0);
            if (resource != 0) {
                TextView gradeText = (TextView)this.findCachedViewById(id.tv_grade_text);
                gradeText.setTextColor(resource);
            }
        }

        if (typedArray != null) {
            typedArray.recycle();
        }

    }
}
