/*
 * Lets the user pick either several separate dates or one time range, on two tabs, and writes the
 * result back into the owner that opened the dialog. The caller sets selectedDates and callback
 * before setupViews runs. The previous selection decides which tab receives it and which tab opens
 * first. On confirm the dialog asks the visible fragment for its selection. If that selection is
 * non-empty, it replaces the owner's selectedDates and its date adapter's data.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.moudle.allFuture.common.fragment.TimePickerMultiPickFragment;
import com.brimemex.dls.marble.moudle.allFuture.common.fragment.TimePickerRangePickFragment;

import app.core.shared.base.module.feature.future.listener.TimeSelectListener;
import app.core.shared.base.module.feature.future.dialog.BaseDialog;
import app.core.shared.base.module.feature.future.picker.BasePickerFragment;
import app.util.ResUtils;
import app.core.shared.base.common.ui.TabPagerAdapter;
import app.helper.ScreenUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerDialog extends BaseDialog {
    public static final String[] tabTitles = new String[]{
            ResUtils.getString(R.string.concrete_date),
            ResUtils.getString(R.string.time_range)
    };

    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.tab_indicator)
    public XTabLayout tabIndicator;
    @BindView(R.id.cancel)
    public TextView cancel;
    @BindView(R.id.confirm)
    public TextView confirm;

    public TimePickerCallback callback;
    public List<BasePickerFragment> fragments = new ArrayList<>();

    /**
     * Previous selection: several entries, or one entry without '-', count as discrete dates; a
     * single entry containing '-' counts as a range.
     */
    public List<String> selectedDates;

    @Override
    public void setupViews() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // initialPage is a case code, not a pager index: 0 means no prior selection, 1 sends
        // selectedDates to the multi-pick tab with the pager left on index 0, and 2 sends them to
        // the range tab and opens pager index 1.
        int initialPage = 0;
        if (selectedDates != null && selectedDates.size() != 0) {
            if (selectedDates.size() > 1 || !selectedDates.get(0).contains("-")) { // 选择了多个离散日期
                initialPage = 1;
            } else {
                initialPage = 2;
            }
        }

        switch (initialPage) {
            case 0:
                fragments.add(TimePickerMultiPickFragment.newInstance(1970, 2099, null));
                // The range picker covers only currentYear - 1 through currentYear + 1, three
                // years, while the multi-pick tab always spans 1970 to 2099.
                fragments.add(TimePickerRangePickFragment.newInstance(currentYear - 1, currentYear + 1, null));
                break;
            case 1:
                fragments.add(TimePickerMultiPickFragment.newInstance(1970, 2099, selectedDates));
                fragments.add(TimePickerRangePickFragment.newInstance(currentYear - 1, currentYear + 1, null));
                break;
            case 2:
                fragments.add(TimePickerMultiPickFragment.newInstance(1970, 2099, null));
                fragments.add(TimePickerRangePickFragment.newInstance(currentYear - 1, currentYear + 1, selectedDates));
                break;
        }

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        tabIndicator.setupWithViewPager(viewPager);

        // Placed after setAdapter, because ViewPager ignores setCurrentItem while it has no
        // adapter.
        if (initialPage == 2) {
            viewPager.setCurrentItem(1);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Asks for a new layout pass so the pager measures again with the page just
                // selected.
                viewPager.requestLayout();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.cancel, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                // Without a callback there is nowhere to deliver the result, so confirm just
                // closes.
                if (callback == null) {
                    dismiss();
                    return;
                }
                BasePickerFragment fragment = fragments.get(viewPager.getCurrentItem());
                List<String> dates = fragment.getSelectedRange();
                if (dates != null && dates.size() > 0) {
                    // The cast needs callback to be a TimeSelectListener; the result goes straight
                    // into its owner's selectedDates and dateAdapter, not through
                    // TimePickerCallback.
                    TimeSelectListener listener = (TimeSelectListener) callback;
                    listener.owner.selectedDates = dates;
                    listener.owner.dateAdapter.setNewData(dates);
                    dismiss();
                } else {
                    // A null or empty selection keeps the dialog open and shows a toast, writing
                    // nothing to the owner.
                    ScreenUtils.showToast("请正确选择日期和时间");
                }

                break;
        }
    }

    public interface TimePickerCallback {
    }

}
