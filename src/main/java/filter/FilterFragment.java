/*
 * Builds a filter panel with one tag group per key. Each group is kept in step with that key's
 * FilterDataStore entries: the available options, the pending selection and the confirmed
 * selection. Call setGroupKeys before loadData, which subscribes to the option and pending stores
 * for each key. A key's first option emission inflates its group, and later emissions only enable
 * tags that are still offered. Tapping a tag writes the pending list, and the pending observer
 * restyles the tags, updates the count label and reset button, and tells the listener. Confirm
 * copies pending to confirmed, applyFilter copies confirmed back to pending, and reset clears
 * both.
 */
package filter;

import app.util.CollectionUtils;
import app.util.ResUtils;
import app.ui.ViewEventListener;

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

import com.bratelor.dls.marble.baseui.view.flowLayout.FlowLayout;
import com.bratelor.dls.marble.baseui.view.flowLayout.TagAdapter;
import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseFragment;

import androidx.annotation.Nullable;

import listener.FilterCallback;
import listener.FilterListener;

import store.FilterDataStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// 数据仓库编号: -110296975 可选项, -110296974 当前选中项, -110296976 已确认项
public class FilterFragment extends BaseFragment {

    public LinearLayout topBar, contentLayout;
    public TextView resetButton, confirmButton, countingLabel;
    public FrameLayout loadingLayout;
    /**
     * Keys of the groups shown; each key names one set of FilterDataStore entries.
     */
    public List<String> groupKeys = new ArrayList<>();;
    public FilterListener listener = null;
    public FilterCallback callback = null;
    /**
     * Group title text per key. While it is null, titles keep their inflated text.
     */
    public Map<String, String> groupNames;
    /**
     * Set from the key count in setGroupKeys; caps how many group views the option observer may
     * add.
     */
    public int groupCount = 0;
    public int addedGroups = 0;
    /**
     * Per key: true means the next pending emission calls onFilterChanged. False or absent makes
     * that emission silent and then sets the flag to true. Reset and applyFilter set it to false.
     */
    public HashMap<String, Boolean> initialized = new HashMap<>();
    /**
     * The inflated group view per key, filled by createGroupView. The sync and refresh methods
     * skip keys that have no view yet.
     */
    public HashMap<String, View> groupViews = new HashMap<>();
    /**
     * One flag shared by all groups. It is set just before a tag tap writes the pending list, so
     * the next syncGroupSelection returns early instead of reselecting tags the layout already
     * shows.
     */
    public boolean skipNextUpdate = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        topBar = view.findViewById(R.id.ll_filter_filterTopBar);
        countingLabel = view.findViewById(R.id.txt_filter_counting_label);
        contentLayout = view.findViewById(R.id.ll_filter_content);
        resetButton = view.findViewById(R.id.txt_filter_reset);
        confirmButton = view.findViewById(R.id.txt_filter_confirm);
        loadingLayout = view.findViewById(R.id.fl_filter_loading);
        // The empty listener makes the overlay consume taps, so controls beneath it can't be used
        // while it is visible.
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each pending list is copied into a new ArrayList before it is stored as
                // confirmed. Tag taps mutate the pending list in place, and the copy keeps those
                // changes out of the confirmed list. A null pending list is stored as null.
                for (String key : groupKeys != null ? groupKeys : new ArrayList<String>()) {
                    List<String> lastUpdate = FilterDataStore.getInstance(-110296974, key).getValue();
                    List<String> newUpdate = lastUpdate != null ? new ArrayList(lastUpdate) : null;
                    FilterDataStore.getInstance(-110296976, key).setValue(newUpdate);
                }

                if (listener != null) {
                    listener.onConfirmClick();
                }
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each flag goes false before the stores are cleared, so the pending observer
                // stays silent. The listener gets onResetClick instead. The overlay stays up until
                // the option store emits again.
                showLoading();
                for (String key : groupKeys) {
                    initialized.put(key, false);
                    FilterDataStore.getInstance(-110296974, key).setValue(new ArrayList<>());
                    FilterDataStore.getInstance(-110296976, key).setValue(new ArrayList<>());
                }
                if (listener != null) listener.onResetClick();
            }
        });
    }

    /**
     * Must run before loadData, which reads groupKeys. A null list sets groupKeys to null but
     * leaves groupCount and the flags unchanged.
     */
    public void setGroupKeys(List<String> keys) {
        groupKeys = keys;
        if (keys != null) {
            groupCount = keys.size();
            for (String key : keys) {
                initialized.put(key, true);
            }
        }
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        if (!CollectionUtils.isCollectionEmpty(groupKeys)) {
            for (String key : groupKeys) {
                // Subscribes to the key's option store, with this fragment as the lifecycle owner.
                FilterDataStore.getInstance(-110296975, key).observe(this,
                        new Observer<List<String>>() {
                            @Override
                            public void onChanged(@Nullable List<String> data) {
                                // Each key's first option emission builds its view and later ones
                                // only refresh enabled states.
                                if (addedGroups < groupCount && !groupViews.containsKey(key)) {
                                    contentLayout.addView(createGroupView(key, data));
                                    addedGroups++;
                                }else{
                                    // refreshGroupSelection also hides the overlay, so a new
                                    // option list ends the wait started by a tap or a reset.
                                    refreshGroupSelection(key, data);
                                }
                            }
                        });
                FilterDataStore.getInstance(-110296974, key).observe(this,
                        new Observer<List<String>>() {
                            @Override
                            public void onChanged(@Nullable List<String> data) {
                                // A null pending list is treated as empty, so every tag in the
                                // group is unselected.
                                if (data == null) data = new ArrayList<>();
                                // Passing true keeps selected tags enabled.
                                syncGroupSelection(key, data, true);
                                updateCountLabel();
                                updateResetEnabled();
                                Boolean isInit = initialized.get(key);
                                if (isInit == null) {
                                    isInit = false;
                                }
                                if (!isInit)
                                    initialized.put(key, true);
                                else {
                                    // This notification follows a user tap or a listener-free
                                    // emission, never the emission right after reset or
                                    // applyFilter.
                                    if (listener != null) listener.onFilterChanged();
                                }

                            }
                        });
            }
        }
    }

    public void setGroupNames(Map<String, String> groupNames) {
        this.groupNames = groupNames;
    }

    /**
     * @return 返回筛选列表对象
     */
    public View createGroupView(final String groupKey, final List<String> filters0) {
        View vg = LayoutInflater.from(getContext()).inflate(R.layout.view_filter_group, contentLayout, false);
        TextView titleView = vg.findViewById(R.id.txt_filter_group_name);
        TagFlowLayout flowLayout = vg.findViewById(R.id.tfl_filter_group_tags);
        if (groupNames != null) {
            titleView.setText(groupNames.get(groupKey));
        }
        if (callback != null) {
            if (callback.isGroupExpandable(groupKey)) {
                Drawable drawable = ResUtils.getDrawable(R.drawable.expand_more_right);
                // setCompoundDrawables draws nothing without bounds, so the drawable is sized to
                // its own minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                titleView.setCompoundDrawables(null, null, drawable, null);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onGroupTitleClick(groupKey);
                    }
                });
            } else {
                // Clears the drawable for a group that is not expandable. Without a callback
                // neither branch runs, and the title stays as inflated.
                titleView.setCompoundDrawables(null, null, null, null);
            }
        }
        flowLayout.setAdapter(new TagAdapter<String>(filters0) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                ViewGroup vg = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.item_painting_filter_cardview, parent, false);
                TextView titles = vg.findViewById(R.id.tv_fiter_value);
                titles.setText(s);
                return vg;
            }
        });
        flowLayout.setOnTagSelectChangeListener(new ViewEventListener() {
            @Override
            public void onViewAttached(int position, View view) {
                TextView titles = view.findViewById(R.id.tv_fiter_value);
                if (titles != null) {
                    titles.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                String value = filters0.get(position);
                // Appends the tapped value to the current pending list in place, or to a new list
                // when there is none. skipNextUpdate makes the resulting sync a no-op, because the
                // tag already shows as selected.
                List<String> lastUpdate = FilterDataStore.getInstance(-110296974, groupKey).getValue();
                List<String> newUpdate = lastUpdate != null ? lastUpdate : new ArrayList<String>();
                newUpdate.add(value);
                skipNextUpdate = true;
                FilterDataStore.getInstance(-110296974, groupKey).setValue(newUpdate);

            }

            @Override
            public void onViewDetached(int position, View view) {
                TextView titles = view.findViewById(R.id.tv_fiter_value);
                if (titles != null) {
                    titles.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                String value = filters0.get(position);
                // Removes the value from the pending list in place. A null list is stored back as
                // null, which the pending observer then treats as empty.
                List<String> lastUpdate = FilterDataStore.getInstance(-110296974, groupKey).getValue();
                if (lastUpdate != null) {
                    lastUpdate.remove(value);
                }
                skipNextUpdate = true;
                FilterDataStore.getInstance(-110296974, groupKey).setValue(lastUpdate);
            }

            @Override
            public void onSelectionChanged(Set<Integer> newSelection) {
                // Any selection change raises the overlay. It stays visible until the option store
                // emits and refreshGroupSelection hides it.
                showLoading();
            }
        });

        groupViews.put(groupKey, vg);
        return vg;
    }

    /**
     * 更新选择逻辑
     */
    public void syncGroupSelection(final String groupKey, final List<String> filters0, boolean isMutex) {
        // Consumes the flag set by a tag tap and skips this one sync.
        if( skipNextUpdate ) {
            skipNextUpdate = false;
            return;
        }
        View vg = groupViews.get(groupKey);
        if (vg == null) return;
        TagFlowLayout flowLayout = vg.findViewById(R.id.tfl_filter_group_tags);
        TagAdapter adapter = flowLayout.getAdapter();
        // Listed values are selected, bold and enabled according to isMutex. Others are unselected
        // and normal, and keep their enabled state. Example: for tags [A,B,C] and filters0 [B],
        // index 1 is selected and indexes 0 and 2 are unselected.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (filters0.contains(adapter.getItem(i))) {
                flowLayout.selectTag(i, false);
                flowLayout.setTagEnabled(i, isMutex);
                // Child i is taken to be the tag view for adapter item i.
                View tagItem = flowLayout.getChildAt(i);
                TextView titles = tagItem.findViewById(R.id.tv_fiter_value);
                if (titles != null) {
                    titles.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            } else {
                flowLayout.unselectTag(i, false);
                View tagItem = flowLayout.getChildAt(i);
                TextView titles = tagItem.findViewById(R.id.tv_fiter_value);
                if (titles != null) {
                    titles.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        }
    }

    public void refreshGroupSelection(String key, List<String> data){
        // Hides the overlay first, even when the key has no view yet.
        hideLoading();
        View vg = groupViews.get(key);
        if (vg == null) return;
        TagFlowLayout flowLayout = vg.findViewById(R.id.tfl_filter_group_tags);
        Set<Integer> values = flowLayout.getSelectedResult();
        TagAdapter adapter = flowLayout.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Selected tags are skipped, so a chosen option stays usable when it is no longer
            // offered. Example: for tags [A,B,C] with A selected and data [B], A is untouched, B
            // is enabled and C is disabled.
            if(values.contains(i)) continue;
            if (data.contains(adapter.getItem(i))) {
                flowLayout.setTagEnabled(i, true);
            } else {
                flowLayout.setTagEnabled(i, false);
            }
        }
    }

    /**
     * This listener receives the confirm, reset and filter-changed events.
     */
    public void setConfirmListener(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * Read only when a group is created, so set it before the first option emission for the change
     * to take effect.
     */
    public void setFilterCallback(FilterCallback callback){
        this.callback = callback;
    }

    @Override
    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Sums the pending selection sizes over all keys. Zero clears the label; otherwise the total
     * fills painting_count_tag. Example: two values in one group and one in another show 3.
     */
    public void updateCountLabel() {
        int count = 0;
        for (String key : groupKeys) {
            List<String> filters = FilterDataStore.getInstance(-110296974, key).getValue();
            if (filters == null) continue;
            count += filters.size();
        }
        if (count == 0) {
            countingLabel.setText("");
        } else {
            countingLabel.setText(String.format(ResUtils.getString(R.string.painting_count_tag), count));
        }
    }

    /**
     * Reset is enabled as soon as any key has a non-empty pending list. Null groupKeys disables
     * it.
     */
    public void updateResetEnabled() {
        if (groupKeys == null) {
            resetButton.setEnabled(false);
            return;
        }
        for (String key : groupKeys) {
            List<String> filters = FilterDataStore.getInstance(-110296974, key).getValue();
            if (!CollectionUtils.isCollectionEmpty(filters)) {
                resetButton.setEnabled(true);
                return;
            }
        }
        resetButton.setEnabled(false);
    }

    /**
     * 显示等待界面并恢复已确认的筛选条件
     */
    public void applyFilter() {
        showLoading();
        // Flags go false first, so restoring each pending list stays silent, and a single
        // onFilterChanged follows the loop. Copies are stored so that later tag taps on pending
        // cannot reach the confirmed lists.
        for (String key : groupKeys) {
            initialized.put(key, false);
            List<String> filters = FilterDataStore.getInstance(-110296976, key).getValue();
            List<String> newList = filters != null ? new ArrayList<String>(filters) : null;
            FilterDataStore.getInstance(-110296974, key).setValue(newList);
        }
        if (listener != null) listener.onFilterChanged();
    }
}
