/*
 * Shows a vertical list of strings with one highlighted row at curIndex. The inner IndexAdapter
 * reads the outer data and curIndex directly. getItemViewType returns 1 for the current row and 0
 * for the others, and onCreateViewHolder picks a custom layout or builds a styled TextView for
 * each type. Because the style is fixed when a view is created, setCurIndex notifies both the old
 * and new rows so their view types are re-evaluated. Only the built-in adapter can be attached.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;

import app.util.ResUtils;
import app.core.base.shared.module.feature.future.widget.IndexClickListener;

import java.util.List;

public class SimpleIndexRecyclerView extends RecyclerView {

    public IndexAdapter adapter;
    public List<String> data;
    public int curIndex;
    public int lastIndex;
    public OnIndexSelectedListener listener;
    public int selectedTextColor;
    public int normalTextColor;
    /**
     * Both sizes are pixels and are applied with COMPLEX_UNIT_PX.
     */
    public int selectedTextSize;
    public int normalTextSize;
    public int selectedItemLayoutId;
    public int normalItemLayoutId;
    public int itemPadding;// px

    public SimpleIndexRecyclerView(Context context, AttributeSet set) {
        super(context, set);

        TypedArray a = context.obtainStyledAttributes(set, R.styleable.SimpleIndexRecyclerView);
        // -1 means no layout given. onCreateViewHolder only uses ids above 0.
        selectedItemLayoutId = a.getResourceId(4, -1);
        normalItemLayoutId = a.getResourceId(2, -1);
        selectedTextColor = a.getColor(5, Color.BLACK);
        normalTextColor = a.getColor(0, Color.GRAY);
        // A default of 10 is raw pixels, not dp.
        itemPadding = a.getDimensionPixelOffset(3, 10);// px
        // 14sp is converted to pixels, so the default text scales with the user's font size.
        selectedTextSize = a.getDimensionPixelOffset(6, (int) ResUtils.spToPx(14f));
        normalTextSize = a.getDimensionPixelOffset(1, (int) ResUtils.spToPx(14f));
        a.recycle();

        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new IndexAdapter();
        setAdapter(adapter);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Any other adapter, null included, throws, because the inner adapter depends on this
        // view's data and curIndex fields.
        if (adapter instanceof IndexAdapter) {
            super.setAdapter(adapter);
        } else {
            throw new IllegalArgumentException("can not setAdapter outside");
        }
    }

    /**
     * Setting the same index does nothing. Going from 2 to 5 sets lastIndex to 2 and refreshes
     * rows 5 and 2, swapping their view types. There is no bounds check, and the listener is not
     * called here.
     */
    public void setCurIndex(int curIndex) {
        if (this.curIndex != curIndex) {
            this.lastIndex = this.curIndex;
            this.curIndex = curIndex;
            adapter.notifyItemChanged(curIndex);
            adapter.notifyItemChanged(lastIndex);
        }
    }

    /**
     * A null list is allowed and shows no rows. curIndex is kept across data changes.
     */
    public void setData(List<String> data) {
        this.data = data;
        adapter.notifyDataSetChanged();
    }

    public void setIndexSelectedListener(OnIndexSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnIndexSelectedListener {
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public TextViewHolder(View itemView) {
            super(itemView);
            this.textView = (TextView) itemView.findViewById(R.id.SimpleIndexRecyclerView_text_id);
        }

        public TextViewHolder(View container, TextView textView) {
            super(container);
            this.textView = textView;
        }
    }

    public class IndexAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            TextViewHolder textHolder = (TextViewHolder) holder;
            // data is non-null whenever binding happens, because getItemCount returns 0 for null.
            textHolder.textView.setText(data.get(position));
            // The listener captures the position at bind time, together with this adapter.
            textHolder.textView.setOnClickListener(new IndexClickListener(this, position));
        }

        @Override
        public int getItemViewType(int position) {
            return position == curIndex ? 1 : 0;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 1 && selectedItemLayoutId > 0) {
                View view = LayoutInflater.from(getContext()).inflate(selectedItemLayoutId, null);
                // The view was inflated without a parent, so it needs explicit params to fill the
                // list's width. The normal layout below gets none here.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The layout must contain SimpleIndexRecyclerView_text_id, or textView is null and
                // binding throws.
                return new TextViewHolder(view);
            }
            if (viewType == 0 && normalItemLayoutId > 0) {
                View view = LayoutInflater.from(getContext()).inflate(normalItemLayoutId, null);
                return new TextViewHolder(view);
            }
            // This is the fallback when no layout id was given for the requested type, e.g. type 1
            // with selectedItemLayoutId left at -1.
            FrameLayout container = new FrameLayout(getContext());
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tv = new TextView(getContext());
            tv.getLayoutParams();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Padding is vertical only. Horizontal centering comes from the gravity.
            tv.setPadding(0, itemPadding, 0, itemPadding);
            tv.setGravity(Gravity.CENTER);
            if (viewType == 1) {
                tv.setTextColor(selectedTextColor);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
            } else {
                tv.setTextColor(normalTextColor);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
            }
            container.addView(tv, params);
            return new TextViewHolder(container, tv);
        }
    }
}
