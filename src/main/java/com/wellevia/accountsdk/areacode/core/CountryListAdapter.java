/*
 * List adapter for area-code rows that also answers section lookups by character code. It keeps a
 * reference to the caller's list rather than a copy, and setModels swaps that reference and
 * refreshes the list. In each row, getView shows a header only on the first row of a section,
 * using the hot-use string instead of "#" for a leading "#" section. It hides the divider on the
 * last row of each section by comparing the row's letter with the next row's letter from
 * getLetterAt.
 */
package com.wellevia.accountsdk.areacode.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.wellevia.accountsdk.areacode.bean.CountrySortModel;
import com.wellevia.accountsdk.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryListAdapter extends BaseAdapter implements SectionIndexer {

    /**
     * Held by reference, so changes the caller makes to the same list appear after the next
     * notifyDataSetChanged.
     */
    private List<CountrySortModel> models;

    private Context context;

    public CountryListAdapter(Context context, List<CountrySortModel> models) {
        this.context = context;
        // A null list is replaced with an empty one so getCount returns 0 instead of failing.
        if (models == null) {
            this.models = new ArrayList<>();
        } else {
            this.models = models;
        }
    }

    /**
     * Returns the next row's section letter, or this row's own letter for the last row. For
     * sections A, A, B, position 1 gets "B" and hides its divider, while position 2 gets its own
     * "B" and keeps it.
     */
    public String getLetterAt(int position) {
        if (position + 1 < models.size()) {
            return models.get(position + 1).sectionLetter;
        } else {
            return models.get(position).sectionLetter;
        }
    }

    @Override
    public int getCount() {
        return this.models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object[] getSections() {
        // No section objects are provided; sections are addressed only by character code through
        // getPositionForSection.
        return null;
    }

    /**
     * Linear scan for the first row whose upper-cased section letter starts with the given code,
     * e.g. 67 finds the first "C" row. getView calls it once per bound row, so each bind costs
     * O(n).
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = models.get(i).sectionLetter;
            char firstChar = sortStr.toUpperCase(Locale.CHINESE).charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section index is the section letter's first character code, e.g. "#" gives 35.
        return models.get(position).sectionLetter.charAt(0);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final CountrySortModel model = models.get(position);
        ViewHolder viewHolder;
        // Recycled rows reuse the ViewHolder stored in their tag instead of repeating the view
        // lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(ResourceUtils.getLayoutId("wmac_country_item"), null);
            viewHolder.catalogView = convertView.findViewById(ResourceUtils.getViewId("country_catalog"));
            viewHolder.lineView = convertView.findViewById(ResourceUtils.getViewId("solid_line"));
            viewHolder.nameView = convertView.findViewById(ResourceUtils.getViewId("country_name"));
            viewHolder.numberView = convertView.findViewById(ResourceUtils.getViewId("country_number"));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        int section = getSectionForPosition(position);
        // Only the first row of its section shows the header.
        if (position == this.getPositionForSection(section)) {
            String reloadLetter = model.sectionLetter;
            // The "#" section sorts first, so at position 0 it is the hot-use block and gets the
            // localized title instead of "#".
            if (position == 0 && section == "#".charAt(0)) {
                reloadLetter = ResourceUtils.getStringResource("as_area_code_hot_use");
            }
            viewHolder.catalogView.setVisibility(View.VISIBLE);
            viewHolder.catalogView.setText(reloadLetter);
        } else {
            viewHolder.catalogView.setVisibility(View.GONE);
        }

        // The divider is shown only when the next row belongs to the same section.
        if (!getLetterAt(position).equals(model.sectionLetter)) {
            viewHolder.lineView.setVisibility(View.GONE);
        } else {
            viewHolder.lineView.setVisibility(View.VISIBLE);
        }
        viewHolder.nameView.setText(model.getCountry());
        viewHolder.numberView.setText(model.getMobileCodeShow());
        return convertView;
    }

    /**
     * A null list becomes empty, and the list is always told to refresh.
     */
    public void setModels(List<CountrySortModel> models) {
        if (models == null) {
            this.models = new ArrayList<>();
        } else {
            this.models = models;
        }
        this.notifyDataSetChanged();
    }

    public static class ViewHolder {
        public TextView catalogView;

        public TextView nameView;

        public TextView numberView;

        public ImageView lineView;
    }
}
