/*
 * A card for one regime, showing its name, its start and end years, and its political systems on a
 * rounded background. The fill and border colors of that background come from the RegimeItem.
 * bindRegime fills the views and stores the item, and resetBorder later reads the stored item to
 * restore the normal border. highlightBorder and resetBorder change the stroke of the current
 * background in place, so both expect the GradientDrawable that bindRegime sets. AllRigmeAcitivty
 * calls one or the other on each card, depending on whether the card matches the page's period.
 */
package com.brimemex.dls.marble.moudle.country.rigme;

import app.regime.RegimeItem;
import app.util.CollectionUtils;
import app.util.DisplayUtils;
import app.util.ResUtils;
import app.util.ViewUtils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.time.AHDatePeriod;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.PoliticalSystem;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Regime;

public class RegimeView extends LinearLayout {
    public TextView startYearView;

    public TextView endYearView;

    public TextView nameView;

    public ViewGroup politicalsContainer;

    public View rootView;

    /**
     * The item most recently bound, which may be null; resetBorder does nothing while it is null.
     */
    public RegimeItem regimeHolder;

    public RegimeView(Context context) {
        super(context);
        initView(context);
    }

    public RegimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RegimeView(Context context, RegimeItem regimeHolder) {
        super(context);
        initView(context);
        bindRegime(regimeHolder);
    }

    public RegimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Gives every political-system line the same text_9 color and 16dp text size.
     */
    public final TextView createTextView(String text) {
        TextView politicalView = new TextView(getContext());
        politicalView.setTextColor(ResUtils.getColor(R.color.text_9));
        politicalView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        politicalView.setText(text);
        return politicalView;
    }

    public final void bindRegime(RegimeItem item) {
        // The item is stored before the null check, so an item without a regime is still kept for
        // resetBorder. A null item or regime leaves the text, the lines and the background
        // untouched.
        this.regimeHolder = item;
        if (item == null || item.getRegime() == null) {
            return;
        }
        Regime regime = item.getRegime();
        nameView.setText(regime.getName());
        startYearView.setText(AHDatePeriod.with(regime.getTime()).formatStartYearStr(true, false));
        endYearView.setText(AHDatePeriod.with(regime.getTime()).formatEndYearStr(true, false));

        boolean republic = false;

        if (!CollectionUtils.isCollectionEmpty(regime.getPoliticalSystems())) {
            for (PoliticalSystem political : regime.getPoliticalSystems()) {
                String period = AHDatePeriod.with(political.getTime()).formatYearPeriod(true, false);
                // Only the first text entry is used as the label, and a system whose formatted
                // period or label is empty is skipped without adding any view.
                String startText = CollectionUtils.isCollectionEmpty(political.getText()) ? "" : political.getText().get(0);
                if (TextUtils.isEmpty(period) || TextUtils.isEmpty(startText)) {
                    continue;
                }

                republic = true;

                TextView politicalView = createTextView(startText);
                politicalsContainer.addView(politicalView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ViewUtils.setViewMargins(politicalView, 0, DisplayUtils.dpToPx(4.0F), 0, 0);

                // The size check counts every political system, including skipped ones. For
                // example, two systems of which one has no text add one label plus one period
                // line, while a single valid system adds only its label.
                if (regime.getPoliticalSystems().size() > 1) {
                    TextView periodView = createTextView(period);
                    politicalsContainer.addView(periodView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    ViewUtils.setViewMargins(periodView, 0, DisplayUtils.dpToPx(4.0F), 0, 0);
                }
            }
        }

        // INVISIBLE rather than GONE, so the container keeps its space even when no line was
        // added.
        politicalsContainer.setVisibility(republic ? View.VISIBLE : View.INVISIBLE);

        // A new drawable is made on each bind, with the lineStart fill, a 1dp lineEnd stroke and
        // 5dp corners.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DisplayUtils.dpToPx(5.0F));
        drawable.setStroke(
                DisplayUtils.dpToPx(1.0F),
                item.getLineEnd());
        drawable.setColor(item.getLineStart());
        rootView.setBackgroundDrawable(drawable);

    }

    public final void initView(Context context) {
        // With attachToRoot set to true, inflate returns this view itself, so rootView is the
        // card.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.layout_regime, this, true);
        this.startYearView = (TextView) rootView.findViewById(R.id.tv_country_regime_startYear);
        this.endYearView = (TextView)  rootView.findViewById(R.id.tv_country_regime_endYear);
        this.nameView = (TextView)  rootView.findViewById(R.id.tv_country_regime_name);
        this.politicalsContainer = (ViewGroup)  rootView.findViewById(R.id.layout_country_regime_politicals);
    }

    public void setRegimeHolder(RegimeItem regimeHolder) {
        bindRegime(regimeHolder);
    }


    /**
     * The existing background is reused so its fill stays, and only the stroke becomes 2dp in
     * themecolor. The cast assumes the GradientDrawable set by bindRegime; the fallback drawable
     * gets corners but no fill color.
     */
    public void highlightBorder(){
        GradientDrawable drawable;
        if (rootView.getBackground() != null) {
            drawable = (GradientDrawable)rootView.getBackground();
        } else {
            drawable = new GradientDrawable();
            drawable.setCornerRadius(DisplayUtils.dpToPx(5.0F));
        }
        drawable
                .setStroke(
                DisplayUtils.dpToPx(2.0F),
                ResUtils.getColor(R.color.themecolor)
        );
        rootView.setBackgroundDrawable(drawable);
    }

    // 重置边框
    public void resetBorder(){
        // This restores the 1dp lineEnd stroke that bindRegime first set, leaving the fill
        // unchanged.
        if (regimeHolder != null) {
            GradientDrawable drawable;
            if (rootView.getBackground() != null) {
                drawable = (GradientDrawable)rootView.getBackground();
            } else {
                drawable = new GradientDrawable();
                drawable.setCornerRadius(DisplayUtils.dpToPx(5.0F));
            }

            //边颜色
            drawable
                    .setStroke(
                            DisplayUtils.dpToPx(1.0F),
                            regimeHolder.getLineEnd());
            rootView.setBackgroundDrawable(drawable);
        }
    }



}
