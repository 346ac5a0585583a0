/*
 * Shows a three-column category picker: a top-level list, and two lists that show the children of
 * whatever is tapped in the column to their left. The whole tree is loaded once in initViews
 * through the category API, and its top level goes to h1Adapter. Each CategoryAdapter holds the
 * adapters of the columns to its right. A tap in one column selects that row, clears the selection
 * in every column to its right, gives the next column the tapped category's children and empties
 * the columns beyond it. The views must be bound before the adapters are attached, which is why
 * initViews begins with the manual binding.
 */
package com.brimemex.dls.marble.moudle.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.category.bean.Category;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.trello.rxlifecycle3.android.ActivityEvent;

import app.api2.MarbleApiService;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;
import app.shared.main.core.common.recycler.SimpleRecyclerAdapter;
import app.shared.main.core.common.rx.ResultCallback;
import app.util.ResUtils;
import app.shared.main.core.module.category.CategoryModel;
import app.shared.main.core.module.category.CategoryResponseHandler;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 此功能已不用
 */
@Deprecated
public class CategoryActivity extends BaseActivity {

    @BindView(R.id.rv_category_h1)
    public RecyclerView rv_category_h1;
    @BindView(R.id.rv_category_h2)
    public RecyclerView rv_category_h2;
    @BindView(R.id.rv_category_h3)
    public RecyclerView rv_category_h3;

    /**
     * The adapters form a chain built in initDatas: h1 knows h2 and h3, h2 knows h3, and h3 knows
     * none.
     */
    public CategoryAdapter h1Adapter;
    public CategoryAdapter h2Adapter;
    public CategoryAdapter h3Adapter;
    /**
     * Backing list handed to h1Adapter when it is built; it starts empty and only gets content
     * through the adapter once the request succeeds.
     */
    public List<Category> categories = new ArrayList<>();
    public CategoryModel categoryModel;

    //打开动画
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, CategoryActivity.class));
        // The slide transition can only be applied to an Activity, so a plain Context starts the
        // screen without the custom animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    //关闭动画
    @Override
    public void onFinish() {
        super.onFinish();
        // The reverse pair of the slide used in actionStart is applied as the screen closes.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void initDatas(Bundle mSavedInstanceState) {
        //处理数据
        categoryModel = new CategoryModel();

        // Built deepest first because each adapter's constructor takes its child adapters; h3 and
        // h2 start with no data.
        h3Adapter = new CategoryAdapter(R.layout.item_category_h2h3, null);
        h2Adapter = new CategoryAdapter(R.layout.item_category_h2h3, null, h3Adapter);
        h1Adapter = new CategoryAdapter(R.layout.item_category_h1, categories, h2Adapter, h3Adapter);
    }

    @Override
    public void initViews(Bundle mSavedInstanceState) {
        // Fills the three RecyclerView fields; every use of them below depends on this running
        // first.
        new CategoryActivity_ViewBinding(this, getWindow().getDecorView());

        rv_category_h1.setLayoutManager(new LinearLayoutManager(this));
        rv_category_h2.setLayoutManager(new LinearLayoutManager(this));
        rv_category_h3.setLayoutManager(new LinearLayoutManager(this));

        rv_category_h1.setAdapter(h1Adapter);
        rv_category_h2.setAdapter(h2Adapter);
        rv_category_h3.setAdapter(h3Adapter);

        // Errors resume instead of failing the stream, the payload is unwrapped, and
        // CategoryResponseHandler maps it to the category list. Scheduling is then applied, and
        // the subscription ends when the activity is destroyed; the loading state shows as soon as
        // it subscribes.
        categoryModel.mRepositoryManager.getService(MarbleApiService.CategoryApi.class).listCategories()
                .compose(ErrorResumeTransformer.create()).compose(DataUnwrapTransformer.create()).map(new CategoryResponseHandler(categoryModel))
                .compose(SchedulersTransformer.create()).compose(this.<List<Category>>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(disposable -> showLoading())
                .subscribe(new ResultCallback<List<Category>>() {
            @Override
            public void onSuccess(List<Category> data) {
                // An empty or missing list shows the empty state instead of an empty first column.
                if (CollectionUtils.isCollectionEmpty(data)) {
                    showEmpty();
                } else {
                    // Set before setData so the first top-level row is drawn highlighted when the
                    // list binds.
                    h1Adapter.selectedPosition = 0;
                    h1Adapter.setData(data);
                    h2Adapter.setData(categories.get(0).getChildCategory());
                    showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                showError();
            }
        });
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_category;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar;
    }

    /**
     * One column of the picker. selectedPosition is -1 while no row is highlighted, and
     * childAdapters lists the columns to the right, nearest first, which the click handler relies
     * on.
     */
    public class CategoryAdapter extends SimpleRecyclerAdapter {

        public int selectedPosition = -1;
        public CategoryAdapter[] childAdapters;

        /**
         * childAdapters is empty for h3, so a tap there only moves the highlight.
         */
        public CategoryAdapter(int layoutID, List<Category> data, CategoryAdapter... childAdapters) {
            super(layoutID, data);
            this.childAdapters = childAdapters;
        }

        @Override
        public void convert(RecyclerViewHolder holder, Object item, int position) {
            // Items are cast to Category, so a list holding any other type fails here on bind.
            final Category category = (Category) item;

            TextView tv_category = (TextView) holder.getView(R.id.tv_category);
            tv_category.setText(category.getName());
            // Color and background are reset on every bind because RecyclerView reuses row views;
            // without this a recycled row could keep the highlight of a previously selected one.
            tv_category.setTextColor(ResUtils.getColor(R.color.black));
            tv_category.setBackgroundColor(ResUtils.getColor(R.color.transparent));

            holder.setVisibility(R.id.img_more, View.VISIBLE);

            // Leaf categories hide the arrow with INVISIBLE rather than GONE, so their rows keep
            // the same layout as rows that have children.
            if (CollectionUtils.isCollectionEmpty(category.getChildCategory())) {
                holder.setVisibility(R.id.img_more, View.INVISIBLE);
            } else {
                holder.setImageResource(R.id.img_more, R.drawable.more_right);
            }

            if (position == selectedPosition) {
                //文字颜色为主题色
                tv_category.setTextColor(ResUtils.getColor(R.color.themecolor));
                //背景颜色为浅主题色
                tv_category.setBackgroundColor(ResUtils.getColor(R.color.themecolor_light));

                if (!CollectionUtils.isCollectionEmpty(category.getChildCategory())) {
                    holder.setImageResource(R.id.img_more, R.drawable.more_right_theme);
                }
            }

            holder.setOnClickListener(R.id.layout_category, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Deeper columns lose their highlight first, so no stale selection in h2 or h3
                    // points into a list that is about to be replaced.
                    for (CategoryAdapter childAdapter : childAdapters) {
                        childAdapter.selectedPosition = -1;
                    }

                    // position is the index captured when this row was bound; notifyDataSetChanged
                    // rebinds every row so the old highlight is cleared and the new one drawn.
                    selectedPosition = position;
                    notifyDataSetChanged();

                    // The first child level gets this category's children and the levels below it
                    // are cleared. After a tap in h1, h3 stays empty until a row in h2 is tapped.
                    for (int i = 0; i < childAdapters.length; i++) {
                        childAdapters[i].setData(i == 0 ? category.getChildCategory() : null);
                    }
                }
            });
        }
    }

}
