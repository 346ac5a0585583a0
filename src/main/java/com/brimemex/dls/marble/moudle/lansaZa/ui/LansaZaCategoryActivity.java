package com.brimemex.dls.marble.moudle.lansaZa.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.category.bean.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the industry category for the ranking chart: first-level categories on the left, the chosen one's
 * children on the right. A category without children is handed back as "categoryName"/"categoryId".
 */
public class LansaZaCategoryActivity extends AppCompatActivity {
    private static final String EXTRA_CATEGORIES = "categories";

    public RecyclerView rv_category_h1;
    public RecyclerView rv_category_h2;

    public static void actionStart(Activity activity, ArrayList<Category> categories, int requestCode) {
        Intent intent = new Intent(activity, LansaZaCategoryActivity.class);
        intent.putExtra(EXTRA_CATEGORIES, categories);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lansaza_category);
        new LansaZaCategoryActivity_ViewBinding(this, getWindow().getDecorView());
        List<Category> categories = (List<Category>) getIntent().getSerializableExtra(EXTRA_CATEGORIES);
        CategoryAdapter children = new CategoryAdapter(R.layout.item_category_h2h3, null);
        CategoryAdapter parents = new CategoryAdapter(R.layout.item_category_h1, categories);
        parents.child = children;
        rv_category_h1.setLayoutManager(new LinearLayoutManager(this));
        rv_category_h2.setLayoutManager(new LinearLayoutManager(this));
        rv_category_h1.setAdapter(parents);
        rv_category_h2.setAdapter(children);
    }

    /** Hands the picked category back to the chart. */
    public void pick(Category category) {
        Intent data = new Intent();
        data.putExtra("categoryName", category.getName());
        data.putExtra("categoryId", category.getId());
        setResult(RESULT_OK, data);
        finish();
    }

    /** One level of the list; a row with children fills {@link #child}, a row without is picked. */
    public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layoutId;
        private List<Category> data;
        public CategoryAdapter child;

        public CategoryAdapter(int layoutId, List<Category> data) {
            this.layoutId = layoutId;
            this.data = data;
        }

        public void setData(List<Category> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Category category = data.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_category)).setText(category.getName());
            boolean hasChildren = category.getChildCategory() != null && !category.getChildCategory().isEmpty();
            holder.itemView.findViewById(R.id.img_more).setVisibility(hasChildren ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> {
                if (hasChildren && child != null) {
                    child.setData(category.getChildCategory());
                } else {
                    pick(category);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }
    }
}
