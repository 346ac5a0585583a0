/*
 * Base for row holders that MultiTypeAdapter creates by reflection, so subclasses need a public
 * no-argument constructor. createView inflates getLayoutId() and then runs initViews so child
 * views can be found; the adapter sets position before each bindData, and isFirst, isLast and
 * isAdapterPaused read that position and the adapter. onRecycled and onPaused are empty hooks the
 * adapter calls.
 */
package app.multitype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 *
 * 页面主要功能：创建view，对view进行绑定数据。
 */
public abstract class ItemViewHolder implements RecyclableHolder {

    public View itemView;

    public MultiTypeAdapter adapter;

    public Context context;
    public Fragment fragment;

    public int position;


    /**
     * 初始化子View.
     */
    public abstract void initViews();


    /**
     * layoutID.
     */
    public abstract int getLayoutId();

    /**
     * 绑定数据.
     */
    public abstract void bindData(Object item);

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int resId) {
        return (T) itemView.findViewById(resId);
    }

    /**
     * 创建view.
     */
     public View createView(LayoutInflater inflater) {
        itemView = inflater.inflate(getLayoutId(), null);
        initViews();
        return itemView;
    }


    /**
     * 第一个元素.
     */
    public boolean isFirst() {
        return position == 0;
    }

    /**
     * 最后一个元素.
     */
     public boolean isLast() {
        // With 5 items only position 4 is last; this needs adapter set, which the adapter does
        // before calling createView.
        return position == adapter.getCount() - 1;
    }

    public boolean isAdapterPaused(){
        return adapter.isPaused();
    }



    /**
     * 回收.
     */
    @Override
    public void onRecycled() {
    }

    @Override
    public void onPaused() {
    }
    public void onViewDetached() {
    }


    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
    public void setContext(Context context) {
        this.context = context;
    }


    public void setAdapter(MultiTypeAdapter adapter) {

        this.adapter = adapter;
    }

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }


    public void setPosition(int position) {
        this.position = position;
    }




}
