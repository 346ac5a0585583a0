/*
 * A compound LinearLayout that inflates layout_period_main into itself and keeps references to the
 * period name label, the period time label and two image views in it. setSelect switches the
 * selected look: it sets the root's selected state, shows or removes the selected image, and turns
 * fake-bold text on or off for both labels.
 */
package com.brimemex.dls.marble.moudle.country.main.ui.pub;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.R;

public class MainPeriodLayout extends LinearLayout {

    private View rootView;
     TextView periodNameView;
     TextView periodTimeView;
    private ImageView leftImageView;
    private ImageView selectedImageView;

    public MainPeriodLayout(Context context) {
        this(context, null);
    }

    public MainPeriodLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Because the layout is inflated with attachToRoot true, the returned rootView is this
        // layout itself, so the findViewById lookups below search the children that were just
        // inflated.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_period_main, this, true);
        periodNameView = rootView.findViewById(R.id.tv_periodName);
        periodTimeView = rootView.findViewById(R.id.tv_periodTime);
        leftImageView = rootView.findViewById(R.id.img_left);
        selectedImageView = rootView.findViewById(R.id.img_selected);
    }

    public void setSelect(boolean selectState) {
        if (rootView == null) {
            return;
        }

        rootView.setSelected(selectState);

        if (selectState) {
            selectedImageView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE lets the selected image give up its space while the item
            // is not selected.
            selectedImageView.setVisibility(View.GONE);
        }

        periodNameView.getPaint().setFakeBoldText(selectState);
        periodTimeView.getPaint().setFakeBoldText(selectState);
    }


}
