/*
 * Shows a two-tab date picker, Gregorian and lunar, where each tab is a DateWheelFragment spanning
 * 1970 to 2038, and pushes the chosen day into the festival screen's calendar. setupViews builds
 * the fragments and hands them, with the tab titles, to a pager and its tab strip. onViewClicked
 * then reads the selection from whichever fragment is on screen. The lunar tab returns its choice
 * already converted to a Gregorian day, so both tabs feed the same year-month-day parsing.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.moudle.allFuture.common.fragment.DateWheelFragment;
import com.brimemex.dls.marble.moudle.allFuture.festival.FestivalActivity;

import app.core.shared.base.module.feature.future.dialog.BaseDialog;
import app.core.shared.base.module.feature.future.picker.BasePickerFragment;
import app.util.ResUtils;
import app.core.shared.base.common.ui.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DatePickerDialog extends BaseDialog {

    /**
     * Resolved once, when the class is initialized, and listed in the same order as the fragments
     * added in setupViews.
     */
    public static final String[] tabTitles = new String[]{
            ResUtils.getString(R.string.gregorian_calendar),
            ResUtils.getString(R.string.chinese_lunar_calendar)
    };

    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.tab_indicator)
    public XTabLayout tabIndicator;
    @BindView(R.id.cancel)
    public TextView cancel;
    @BindView(R.id.confirm)
    public TextView confirm;

    public DatePickerCallback callback;

    /**
     * Entry i is pager page i, which confirm relies on when it indexes by getCurrentItem.
     */
    public List<BasePickerFragment> fragments = new ArrayList<>();

    @Override
    public void setupViews() {
        fragments.add(DateWheelFragment.newInstance(DateWheelFragment.TYPE_ELECTRONIC, 1970, 2038, null));
        fragments.add(DateWheelFragment.newInstance(DateWheelFragment.TYPE_LUNAR, 1970, 2038, null));
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        tabIndicator.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.cancel, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                BasePickerFragment fragment = fragments.get(viewPager.getCurrentItem());
                List<String> dates = fragment.getSelectedRange();
                if (dates != null && dates.size() > 0 && callback != null) {
                    // The first entry comes from the %d-%d-%d pattern, so splitting on '-' yields
                    // year, one-based month and day as unpadded numbers.
                    String[] splits = dates.get(0).split("-");
                    int year = Integer.parseInt(splits[0]);
                    int month = Integer.parseInt(splits[1]);
                    int day = Integer.parseInt(splits[2]);
                    // the callback is always the festival screen
                    FestivalActivity activity = (FestivalActivity) callback;
                    // The cast needs callback to be a FestivalActivity, because the dialog drives
                    // that activity's calendarView and onDatePicked directly.
                    activity.calendarView.scrollToCalendar(year, month, day);
                    activity.onDatePicked();
                }
                // Confirm closes the dialog even when nothing was selected or no callback is set.
                dismiss();
                break;
        }
    }

    /**
     * Declares no methods; it serves only as the declared type of callback.
     */
    public interface DatePickerCallback {
    }

}
