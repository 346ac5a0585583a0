/*
 * Shows a panel of filter groups, one per key, whose tags the user toggles, and keeps their state
 * in FilterDataBus slots chosen by a number and the group key. setFilterKeys must be called before
 * initData, which passes Observers to g() on the -110296975 slot (its lists supply each group's
 * tags, then which tags stay enabled) and on the -110296974 slot (the current selection, which
 * syncSelection mirrors onto the tags). Tag clicks write the selection back to -110296974. Confirm
 * copies it into -110296976, and Reset or restoreConfirmedSelection overwrite it; each then makes
 * one FilterActionListener call. showLoading raises an overlay that only updateAvailableTags
 * lowers.
 */
package com.brimemex.dls.marble.moudle.filter.ui;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.view.flowLayout.FlowLayout;
import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout;

import com.brimemex.dls.marble.common.base.BaseFragment;
import app.util.ResUtils;
import lib.app.base.core.common.view.tag.OnTagSelectChangeListener;
import lib.app.base.core.common.view.tag.TagAdapter;
import lib.app.base.core.module.filter.data.FilterDataBus;
import lib.app.base.core.module.filter.listener.FilterActionListener;
import lib.app.base.core.module.filter.listener.FilterGroupListener;
import lib.helper.ScreenUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilterFragment extends BaseFragment {
    @BindView(R.id.fl_filter_loading)
    public FrameLayout fl_filter_loading;
    @BindView(R.id.ll_filter_content)
    public LinearLayout ll_filter_content;
    @BindView(R.id.ll_filter_filterTopBar)
    public LinearLayout ll_filter_filterTopBar;
    @BindView(R.id.txt_filter_confirm)
    public TextView txt_filter_confirm;
    @BindView(R.id.txt_filter_counting_label)
    public TextView txt_filter_counting_label;
    @BindView(R.id.txt_filter_reset)
    public TextView txt_filter_reset;

    /**
     * Group keys in display order; the same strings index notifyOnChange, groupViews and the
     * FilterDataBus slots. The list starts empty, but setFilterKeys may replace it with null.
     */
    public List<String> filterKeys = new ArrayList();

    /**
     * Maps a group key to its title text; when the map is null, createGroupView leaves each title
     * as the layout has it.
     */
    public Map<String, String> groupNames;

    /**
     * Optional: every call on it is guarded by a null check, so the fragment runs without one.
     */
    public FilterActionListener filterActionListener = null;

    public FilterGroupListener filterGroupListener = null;

    /**
     * groupCount is fixed by setFilterKeys, and addedGroupCount counts the group views built so
     * far, so initData's tag observer stops adding views once every key has one.
     */
    public int groupCount = 0;
    public int addedGroupCount = 0;

    // Per group: whether the next selection change is reported to the action listener.
    public HashMap<String, Boolean> notifyOnChange = new HashMap<>();

    /**
     * Built group view per key, filled by createGroupView; for a key with no view yet,
     * updateAvailableTags and syncSelection return without effect.
     */
    public HashMap<String, View> groupViews = new HashMap<>();
    // Set when the user toggles a tag, so the following selection sync is skipped once.
    public boolean selectionChangedByUser = false;

    /**
     * Enables Reset as soon as one key's -110296974 list is non-empty by ScreenUtils.isEmpty; with
     * null keys, or when every list is empty, Reset is disabled.
     */
    public void updateResetEnabled() {
        List<String> list = this.filterKeys;
        if (list == null) {
            this.txt_filter_reset.setEnabled(false);
            return;
        }
        for (String str : list) {
            if (!ScreenUtils.isEmpty((Collection) FilterDataBus.get(-110296974, str).d())) {
                this.txt_filter_reset.setEnabled(true);
                return;
            }
        }
        this.txt_filter_reset.setEnabled(false);
    }

    public void updateAvailableTags(String str, List<String> list) {
        // 8 is View.GONE, set even when the group has no view, so each delivery clears the overlay
        // that showLoading raised.
        this.fl_filter_loading.setVisibility(8);
        View view = this.groupViews.get(str);
        if (view == null) {
            return;
        }
        TagFlowLayout tagFlowLayout = (TagFlowLayout) view.findViewById(R.id.tfl_filter_group_tags);
        Set<Integer> selectedResult = tagFlowLayout.getSelectedResult();
        TagAdapter adapter = tagFlowLayout.getAdapter();
        // Selected tags are left untouched.
        for (int i = 0; i < adapter.getCount(); i++) {
            // Example: tags [A, B, C] with A selected and list [B]. A is skipped, B is enabled and
            // C disabled, so a selected tag stays usable even when list omits it.
            if (!selectedResult.contains(i)) {
                if (list.contains((String) adapter.getItem(i))) {
                    tagFlowLayout.setTagEnabled(i, true);
                } else {
                    tagFlowLayout.setTagEnabled(i, false);
                }
            }
        }
    }

    /**
     * Inflates one group: a title and a TagFlowLayout whose tags are list's strings in order. The
     * captured list also maps tag indexes back to values in the select listener, so the tag set is
     * fixed for the life of the view; later lists only change enabled state.
     */
    public View createGroupView(final String str, final List<String> list) {
        // The view is inflated with ll_filter_content as parent for layout params but not
        // attached; initData's observer adds the returned view itself.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_filter_group, this.ll_filter_content, false);
        TextView textView = (TextView) inflate.findViewById(R.id.txt_filter_group_name);
        TagFlowLayout tagFlowLayout = (TagFlowLayout) inflate.findViewById(R.id.tfl_filter_group_tags);
        Map<String, String> map = this.groupNames;
        if (map != null) {
            textView.setText(map.get(str));
        }
        // Without a group listener, the title keeps the drawable the layout gives it and gets no
        // click handler.
        if (this.filterGroupListener != null) {
            if (this.filterGroupListener.isGroupExpandable(str)) {
                Drawable drawable = ResUtils.getDrawable(R.drawable.expand_more_right);
                // setCompoundDrawables draws a drawable only within its bounds, so the bounds are
                // set to its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawable, null);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FilterFragment.this.filterGroupListener.onGroupTitleClicked(str);
                    }
                });
            } else {
                textView.setCompoundDrawables(null, null, null, null);
            }
        }
        tagFlowLayout.setAdapter(new TagAdapter(list) {
            @Override
            public View getView(FlowLayout flowLayout, int i, Object obj) {
                String str2 = (String) obj;
                ViewGroup itemView = (ViewGroup) LayoutInflater.from(FilterFragment.this.getContext()).inflate(R.layout.item_painting_filter_cardview, flowLayout, false);
                ((TextView) itemView.findViewById(R.id.tv_fiter_value)).setText(str2);
                return itemView;
            }
        });
        tagFlowLayout.setOnTagSelectChangeListener(new OnTagSelectChangeListener() {
            @Override
            public void onTagUnselected(int i, View view) {
                TextView textView2 = (TextView) view.findViewById(R.id.tv_fiter_value);
                if (textView2 != null) {
                    // Style 0 is Typeface.NORMAL; selected tags use 1, BOLD, matching
                    // syncSelection.
                    textView2.setTypeface(Typeface.defaultFromStyle(0));
                }
                // Index i maps to a value through the list captured at creation, the same list the
                // adapter was built from.
                String str2 = (String) list.get(i);
                List<String> list2 = (List) FilterDataBus.get(-110296974, str).d();
                if (list2 != null) {
                    list2.remove(str2);
                }
                // This is set before q() so that the next syncSelection returns early once and
                // leaves the tag the user just toggled as it is.
                FilterFragment.this.selectionChangedByUser = true;
                FilterDataBus.get(-110296974, str).q(list2);
            }

            @Override
            public void onTagSelected(int i, View view) {
                TextView textView2 = (TextView) view.findViewById(R.id.tv_fiter_value);
                if (textView2 != null) {
                    textView2.setTypeface(Typeface.defaultFromStyle(1));
                }
                String str2 = (String) list.get(i);
                List list2 = (List) FilterDataBus.get(-110296974, str).d();
                // A missing selection list is treated as empty, so the first pick in a group
                // starts a new list.
                if (list2 == null) {
                    list2 = new ArrayList();
                }
                list2.add(str2);
                FilterFragment.this.selectionChangedByUser = true;
                FilterDataBus.get(-110296974, str).q(list2);
            }

            @Override
            public void onSelectChanged(Set<Integer> set) {
                // Every selection change shows the overlay, and it stays until updateAvailableTags
                // runs.
                FilterFragment.this.showLoading();
            }
        });
        this.groupViews.put(str, inflate);
        return inflate;
    }

    /**
     * Discards unconfirmed changes by copying each key's -110296976 list into -110296974, as a new
     * ArrayList so later tag edits cannot reach the confirmed list, then reports a single
     * onFilterChanged.
     */
    public void restoreConfirmedSelection() {
        showLoading();
        for (String str : this.filterKeys) {
            // Silences the next observer run for this key; the single onFilterChanged call below
            // stands in for one call per key.
            this.notifyOnChange.put(str, Boolean.FALSE);
            List list = (List) FilterDataBus.get(-110296976, str).d();
            FilterDataBus.get(-110296974, str).q(list != null ? new ArrayList(list) : null);
        }
        FilterActionListener listener = this.filterActionListener;
        if (listener != null) {
            listener.onFilterChanged();
        }
    }

    /**
     * Tags whose value is in list become selected and bold; the rest become unselected and normal
     * weight. z sets the enabled state of selected tags only. The early return consumes
     * selectionChangedByUser, so one sync after each user toggle is skipped.
     */
    public void syncSelection(String str, List<String> list, boolean z) {
        if (this.selectionChangedByUser) {
            this.selectionChangedByUser = false;
            return;
        }
        View view = this.groupViews.get(str);
        if (view == null) {
            return;
        }
        TagFlowLayout tagFlowLayout = (TagFlowLayout) view.findViewById(R.id.tfl_filter_group_tags);
        TagAdapter adapter = tagFlowLayout.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (list.contains((String) item)) {
                tagFlowLayout.selectTag(i, false);
                tagFlowLayout.setTagEnabled(i, z);
                TextView textView = (TextView) tagFlowLayout.getChildAt(i).findViewById(R.id.tv_fiter_value);
                if (textView != null) {
                    textView.setTypeface(Typeface.defaultFromStyle(1));
                }
            } else {
                // Unselected tags keep their enabled state, which updateAvailableTags controls.
                tagFlowLayout.unselectTag(i, false);
                TextView textView2 = (TextView) tagFlowLayout.getChildAt(i).findViewById(R.id.tv_fiter_value);
                if (textView2 != null) {
                    textView2.setTypeface(Typeface.defaultFromStyle(0));
                }
            }
        }
    }

    /**
     * initData reads filterKeys once, so this must come first. Each key starts with notifyOnChange
     * TRUE, so its first selection change is reported.
     */
    public void setFilterKeys(List<String> filterKeys) {
        this.filterKeys = filterKeys;
        if (filterKeys != null) {
            this.groupCount = filterKeys.size();
            for (String str : filterKeys) {
                this.notifyOnChange.put(str, Boolean.TRUE);
            }
        }
    }

    @Override
    public void initView(View view, Bundle bundle) {
        // An empty listener still makes the overlay clickable, so it consumes taps instead of
        // letting them reach the tags beneath while it is shown.
        this.fl_filter_loading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
            }
        });
        this.txt_filter_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                // Copy the pending selection into the confirmed one.
                for (String str : FilterFragment.this.filterKeys != null ? FilterFragment.this.filterKeys : new ArrayList<String>()) {
                    List list = (List) FilterDataBus.get(-110296974, str).d();
                    // A fresh copy, so tags toggled after confirming do not alter the confirmed
                    // list.
                    FilterDataBus.get(-110296976, str).q(list != null ? new ArrayList(list) : null);
                }
                FilterActionListener listener = FilterFragment.this.filterActionListener;
                if (listener != null) {
                    listener.onFilterConfirmed();
                }
            }
        });
        this.txt_filter_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                FilterFragment.this.showLoading();
                for (String str : FilterFragment.this.filterKeys) {
                    // Suppresses the per-key onFilterChanged, since onFilterReset below reports
                    // the reset once.
                    FilterFragment.this.notifyOnChange.put(str, Boolean.FALSE);
                    // Each slot gets its own new list, so later edits to the -110296974 list leave
                    // the -110296976 list alone.
                    FilterDataBus.get(-110296974, str).q(new ArrayList());
                    FilterDataBus.get(-110296976, str).q(new ArrayList());
                }
                FilterActionListener listener = FilterFragment.this.filterActionListener;
                if (listener != null) {
                    listener.onFilterReset();
                }
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        // With no keys, no observers are given to g() and no groups are ever built.
        if (ScreenUtils.isEmpty(this.filterKeys)) {
            return;
        }
        for (final String str : this.filterKeys) {
            FilterDataBus.get(-110296975, str).g(this, new Observer() {
                @Override
                public void onChanged(Object obj) {
                    List<String> list2 = (List) obj;
                    FilterFragment filterFragment = FilterFragment.this;
                    int i = filterFragment.addedGroupCount;
                    int i2 = filterFragment.groupCount;
                    // The first list delivered for a key builds and appends its group; later lists
                    // only enable or disable tags. Example with groupCount 2: the first list for
                    // k1 adds its view and addedGroupCount becomes 1; a second list for k1 finds
                    // the view and goes to updateAvailableTags.
                    if (i < i2 && !filterFragment.groupViews.containsKey(str)) {
                        filterFragment.ll_filter_content.addView(filterFragment.createGroupView(str, list2));
                        FilterFragment.this.addedGroupCount++;
                        return;
                    }
                    filterFragment.updateAvailableTags(str, list2);
                }
            });
            FilterDataBus.get(-110296974, str).g(this, new Observer() {
                @Override
                public void onChanged(Object obj) {
                    List<String> list2 = (List) obj;
                    // A null selection becomes empty, so syncSelection unselects every tag in the
                    // group.
                    if (list2 == null) {
                        list2 = new ArrayList<>();
                    }
                    // Passing true re-enables every tag that is selected.
                    FilterFragment.this.syncSelection(str, list2, true);
                    FilterFragment filterFragment = FilterFragment.this;
                    int i2 = 0;
                    // Counts selections across all groups, not just this one. With two tags picked
                    // in k1 and one in k2, the label shows painting_count_tag formatted with 3;
                    // with none, the label is blanked.
                    for (String str2 : filterFragment.filterKeys) {
                        List<String> list3 = (List) FilterDataBus.get(-110296974, str2).d();
                        if (list3 != null) {
                            i2 += list3.size();
                        }
                    }
                    if (i2 == 0) {
                        filterFragment.txt_filter_counting_label.setText("");
                    } else {
                        filterFragment.txt_filter_counting_label.setText(String.format(ResUtils.getString(R.string.painting_count_tag), Integer.valueOf(i2)));
                    }
                    FilterFragment.this.updateResetEnabled();
                    // A missing entry counts as FALSE. On FALSE the flag goes back to TRUE and the
                    // listener is skipped, so a suppression covers one delivery only.
                    Boolean bool = FilterFragment.this.notifyOnChange.get(str);
                    if (!(bool == null ? false : bool.booleanValue())) {
                        FilterFragment.this.notifyOnChange.put(str, Boolean.TRUE);
                        return;
                    }
                    FilterActionListener listener = FilterFragment.this.filterActionListener;
                    if (listener != null) {
                        listener.onFilterChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter;
    }

    @Override
    public void showLoading() {
        // 0 is View.VISIBLE; the overlay stays until updateAvailableTags sets it GONE.
        this.fl_filter_loading.setVisibility(0);
    }
}
