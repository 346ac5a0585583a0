/*
 * Builds and drives a filter panel in which each group key gets a row of single-select tags, kept
 * in step with FilterDataStore entries looked up by store id and group key. loadData subscribes
 * per key: the -110296975 store supplies a group's values and creates its row on first notice,
 * while the -110296974 store holds the selected values. Tag taps write that selection, and its
 * changes resync the tags, the reset button and, for the classification group, the filter
 * listener. The reset button writes the "all" string into every group and marks each one
 * uninitialized, so the next classification change is not reported as a filter change.
 */
package app.filter;

import app.util.CollectionUtils;
import app.util.ResUtils;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.bratelor.dls.marble.baseui.view.flowLayout.FlowLayout;
import com.bratelor.dls.marble.baseui.view.flowLayout.TagAdapter;
import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout;
import com.brimemex.dls.marble.R;

import app.ui.ViewEventListener;

import filter.FilterFragment;

import store.FilterDataStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 条目分组过滤项
 */
public class FilterGroupFragment extends FilterFragment {

    /**
     * Enables reset as soon as any group's selection holds something besides the "all" string, and
     * skips empty or missing lists. For example, ["all"] leaves nothing after removal and the loop
     * moves on, while ["all", "red"] leaves one entry and enables the button at once. With a null
     * key list, or no real selection anywhere, the button ends disabled.
     */
    @Override
    public void updateResetEnabled() {
        if(groupKeys == null) {
            resetButton.setEnabled(false);
            return;
        }

        for(String groupKey : groupKeys) {
            FilterDataStore fds = FilterDataStore.getInstance(-110296974, groupKey);
            List<String> values = fds.getValue();
            if(CollectionUtils.isCollectionEmpty(values)) {
                continue;
            } else {
                if(values.contains(ResUtils.getString(R.string.all))) {
                    // The copy is what gets trimmed, so the stored list is left unchanged; remove
                    // drops only the first "all" entry.
                    List<String> xx = new ArrayList<>(values);
                    xx.remove(ResUtils.getString(R.string.all));
                    if(xx.size() > 0) {
                        resetButton.setEnabled(true);
                        return;
                    }
                } else {
                    resetButton.setEnabled(true);
                    return;
                }
            }
        }

        resetButton.setEnabled(false);
    }

    @Override
    public View createGroupView(final String groupKey, final List<String> values) {
        // The row is inflated without being attached, and the caller adds it to contentLayout. Tag
        // positions index into the values list, which both the adapter and the selection listener
        // capture.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_filter_group, contentLayout, false);

        TextView txtName = (TextView) v.findViewById(R.id.txt_filter_group_name);
        final TagFlowLayout tagLayout = (TagFlowLayout) v.findViewById(R.id.tfl_filter_group_tags);

        // Tags are single-select, which matches the one-item list the listener stores as the
        // selection.
        tagLayout.setMaxSelectCount(1);

        if(groupNames != null) {
            txtName.setText(groupNames.get(groupKey));
        }

        boolean hasFilterOption = false;
        // Without a callback, the title gets neither an arrow nor a click handler.
        if(callback != null) {
            hasFilterOption = callback.isGroupExpandable(groupKey);

            if(hasFilterOption) {
                Drawable arrowImg = ResUtils.getDrawable(R.drawable.expand_more_right);
                // Compound drawables are drawn only once bounds are set, hence the explicit bounds
                // taken from the drawable's minimum size.
                arrowImg.setBounds(0, 0, arrowImg.getMinimumWidth(), arrowImg.getMinimumHeight());
                txtName.setCompoundDrawables(null, null, arrowImg, null);

                txtName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onGroupTitleClick(groupKey);
                    }
                });
            } else {
                txtName.setCompoundDrawables(null, null, null, null);
            }
        }

        tagLayout.setAdapter(new TagAdapter<String>(values) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View tip = (ViewGroup) LayoutInflater.from(FilterGroupFragment.this.getContext()).inflate(R.layout.item_painting_filter_cardview, parent, false);
                ((TextView) tip.findViewById(R.id.tv_fiter_value)).setText(s);
                return tip;
            }
        });

        tagLayout.setOnTagSelectChangeListener(new ViewEventListener() {
            @Override
            public void onViewAttached(int position, View view) {
                // A tag reported through onViewAttached is shown bold and made unclickable, and
                // its value alone becomes the group's selection in the -110296974 store.
                // onViewDetached undoes the look and restores clickability.
                view.setClickable(false);
                TextView txt = (TextView) view.findViewById(R.id.tv_fiter_value);
                if(txt != null) {
                    txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }

                String value = values.get(position);
                List<String> selectedValues = new ArrayList<>();
                selectedValues.add(value);

                // The flag is raised before the store write below, so it is already set when that
                // write notifies observers.
                skipNextUpdate = true;

                FilterDataStore fds = FilterDataStore.getInstance(-110296974, groupKey);
                fds.setValue(selectedValues);

                // Picking a classification empties every other group's selection, while the
                // classification key keeps the single value just written.
                if(isClassificationGroup(groupKey)) {
                    showLoading();

                    // 类别发生变化时 重置其他筛选项
                    for(String key : groupKeys) {
                        if(!isClassificationGroup(key)) {
                            fds = FilterDataStore.getInstance(-110296974, key);
                            fds.setValue(new ArrayList<String>());
                        }
                    }
                }
            }

            @Override
            public void onViewDetached(int position, View view) {
                view.setClickable(true);
                TextView txt = (TextView) view.findViewById(R.id.tv_fiter_value);
                if(txt != null) {
                    txt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            @Override
            public void onSelectionChanged(Set<Integer> selectPosSet) {

            }
        });

        // Registering the row here makes loadData's observer treat later value lists for this key
        // as refreshes instead of new rows.
        groupViews.put(groupKey, v);

        return v;
    }

    @Override
    public void initViews(View v, Bundle savedInstanceState) {
        super.initViews(v, savedInstanceState);

        // no counting label
        countingLabel.setText("");

        // For each group, reset first sets initialized to false and then writes a one-item "all"
        // list into both the -110296974 and -110296976 stores. Because of that flag, the
        // classification observer's next change only marks the group initialized again.
        // onResetClick is then called once, after all groups.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();

                for(String groupKey : groupKeys) {
                    initialized.put(groupKey, false);
                    List<String> realValues = new ArrayList<>();
                    List<String> showValues = new ArrayList<>();
                    realValues.add(ResUtils.getString(R.string.all));
                    showValues.add(ResUtils.getString(R.string.all));

                    FilterDataStore fds = FilterDataStore.getInstance(-110296974, groupKey);
                    fds.setValue(realValues);

                    fds = FilterDataStore.getInstance(-110296976, groupKey);
                    fds.setValue(showValues);
                }

                if(listener != null) {
                    listener.onResetClick();
                }
            }
        });
    }

    @Override
    public void loadData(Bundle savedData) {
        // With a null or empty key list, no observers are registered and no rows are built.
        if(!CollectionUtils.isCollectionEmpty(groupKeys)) {
            for(final String groupKey : groupKeys) {
                FilterDataStore fds = FilterDataStore.getInstance(-110296975, groupKey);
                // Observers are registered with this fragment as their lifecycle owner.
                fds.observe(this, new Observer<List<String>>() {
                    @Override
                    public void onChanged(@Nullable List<String> values) {
                        // Each key's first notification builds its view. Any later one is
                        // queued as an update to an existing group.
                        if(addedGroups < groupCount && !groupViews.containsKey(groupKey)) {
                            // The classification row goes in at child index 1 of contentLayout.
                            // Other rows are appended in the order their first notices arrive.
                            if(isClassificationGroup(groupKey)) {
                                contentLayout.addView(createGroupView(groupKey, values), 1);
                            } else {
                                contentLayout.addView(createGroupView(groupKey, values));
                            }
                            addedGroups++;
                        } else {
                            refreshGroupSelection(groupKey, values);
                        }
                    }
                });
                fds = FilterDataStore.getInstance(-110296974, groupKey);
                fds.observe(this, new Observer<List<String>>() {
                    @Override
                    public void onChanged(@Nullable List<String> values) {
                        // A null selection is treated as empty, so the sync and the reset check
                        // always receive a list.
                        if(values == null) {
                            values = new ArrayList<>();
                        }

                        syncGroupSelection(groupKey, values, false);

                        // The reset button is rechecked against every group, not only this one.
                        updateResetEnabled();

                        if(isClassificationGroup(groupKey)) {
                            // A missing entry counts as not initialized.
                            Boolean init = initialized.get(groupKey);
                            if(init == null) {
                                init = false;
                            }
                            if(init) {
                                if(listener != null) {
                                    listener.onFilterChanged();
                                }
                            } else {
                                // the first change only marks the group as initialized
                                initialized.put(groupKey, true);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * This is an exact, case-sensitive match. A null key returns false, because equals is called
     * on the literal.
     */
    public static boolean isClassificationGroup(String groupKey) {
        return "classification".equals(groupKey);
    }
}
