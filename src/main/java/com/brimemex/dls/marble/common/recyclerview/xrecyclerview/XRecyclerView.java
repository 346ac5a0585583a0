package com.brimemex.dls.marble.common.recyclerview.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list with header views above its adapter's rows; the adapter sees its own positions.
 */
public class XRecyclerView extends RecyclerView {

    private final List<View> headerViews = new ArrayList<>();

    public XRecyclerView(@NonNull Context context) {
        super(context);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setAdapter(@Nullable Adapter adapter) {
        ConcatAdapter concatAdapter = new ConcatAdapter();
        for (View header : headerViews) {
            concatAdapter.addAdapter(new HeaderAdapter(header));
        }
        if (adapter != null) {
            concatAdapter.addAdapter(adapter);
        }
        super.setAdapter(concatAdapter);
    }

    private static class HeaderAdapter extends Adapter<ViewHolder> {
        private final View header;

        HeaderAdapter(View header) {
            this.header = header;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(header) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }
}
