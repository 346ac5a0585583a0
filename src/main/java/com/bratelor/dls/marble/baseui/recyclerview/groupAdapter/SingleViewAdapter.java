/*
 * Turns one existing View into a one-item adapter, optionally wrapping it in a new FrameLayout
 * each time a holder is created. Each instance reserves its own view type at construction, and
 * onAttachedToRecyclerView sets the pool limit for that type to zero so released holders are not
 * pooled. onCreateViewHolder moves the same view into each new holder, whose class can be swapped
 * through setHolderClass. Binding does nothing because the view already holds its content.
 */
package com.bratelor.dls.marble.baseui.recyclerview.groupAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * 一个 View 占一个单独的 ItemView
 * 用该适配器可以把 view 放到 RecyclerView 中
 */
public class SingleViewAdapter extends GroupItem<SingleViewAdapter.SingleViewHolder> {

    private final View view;
    /**
     * Taken from the shared static counter, which steps from Short.MIN_VALUE through
     * Short.MAX_VALUE and then wraps, giving 65536 distinct types before a value repeats.
     */
    private final int itemType;
    // 内建的自增类型Int，用以生成 itemType，防止冲突。
    private static int staticItemType = Short.MIN_VALUE;

    private boolean needContainer = true;
    private Class<? extends SingleViewHolder> holderClass = null;
    private ViewGroup.LayoutParams tempLayoutParams;

    // 内置的 ViewHolder
    public static class SingleViewHolder extends RecyclerView.ViewHolder {

        public SingleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 让一个 View 占据一个 ItemView
     * <p> 注意：同一个View只能添加到同一个Adapter中，即一个View如果已经添加在一个 SingleViewAdapter
     * 则不能添加到另一个  SingleViewAdapter.
     * @param view 从 xml 中生产的 View，一般是 include 的 layout
     */
    public SingleViewAdapter(@NonNull View view) {
        this.view = view;
        // 分配 itemType
        this.itemType = staticItemType;
        // 分配结束，自增
        staticItemType++;
        // short 最大值为 32767
        if (staticItemType > Short.MAX_VALUE) {
            staticItemType = Short.MIN_VALUE;
        }
        // Captured before onCreateViewHolder moves the view into a FrameLayout, so the container
        // can copy the original width and height.
        this.tempLayoutParams = view.getLayoutParams();
    }

    /**
     * @param recyclerView 视图，用于 inflate view
     * @param layoutId     一个layout的id，该layout中只有一个view
     */
    public SingleViewAdapter(RecyclerView recyclerView, @LayoutRes int layoutId) {
        this(LayoutInflater.from(recyclerView.getContext()).inflate(layoutId, recyclerView, false));
    }

    public <T extends View> T findViewById(@IdRes int id) {
        return view.findViewById(id);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull SingleViewHolder holder, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    public View getView() {
        return view;
    }

    public boolean isNeedContainer() {
        return needContainer;
    }

    /**
     * 该View是否需要一个容器来保存，如果是fragment中的view等，就不需要。
     */
    public void setNeedContainer(boolean needContainer) {
        this.needContainer = needContainer;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Pool size zero for getRealType(itemType) means a released holder of this type is dropped
        // rather than kept.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(getRealType(itemType), 0);
    }

    public void setHolderClass(Class<? extends SingleViewHolder> holderClass) {
        this.holderClass = holderClass;
    }

    public final SingleViewHolder newHolder(View view) {
        if (holderClass != null) {
            try {
                // Needs a public constructor taking a single View; any reflection failure is
                // printed and a plain SingleViewHolder is returned instead.
                return holderClass.getConstructor(View.class).newInstance(view);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return new SingleViewHolder(view);
    }

    @NonNull
    @Override
    public final SingleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (needContainer) {
            // A view can have only one parent, so it is detached from any earlier container before
            // joining the new FrameLayout.
            ViewParent oldParent = view.getParent();
            if (oldParent != null) {
                ViewGroup viewGroup = ((ViewGroup) oldParent);
                viewGroup.removeView(view);
            }
            FrameLayout frameLayout = new FrameLayout(parent.getContext());
            frameLayout.addView(view);
            if (tempLayoutParams != null) {
                // Only width and height carry over; margins and other fields of the original
                // params are not copied.
                frameLayout.setLayoutParams(new RecyclerView.LayoutParams(tempLayoutParams.width, tempLayoutParams.height));
            }
            return newHolder(frameLayout);
        } else {
            // RecyclerView adds this view directly, which Android refuses while the view still has
            // another parent.
            return newHolder(view);
        }
    }
}
