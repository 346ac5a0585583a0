/*
 * Binds a flat list of ItemInfo in which each item's type code, 0 to 3, picks both its layout and
 * how it is bound. Code 0 is a group header, code 1 is a horizontal strip of recommended
 * categories, code 2 is a screening type title and code 3 is a screening value row.
 * getItemViewType returns the item's type, so getLayoutId and viewBindData always work from the
 * same code. Clicking a recommend card or a value row opens the category details screen. Value
 * rows look at the following item to decide their bottom padding.
 */
package ui.categorylist;

import app.item.ItemInfo;
import app.util.ResUtils;
import model.CategoryItem;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.allPainting.categoryDetails.ui.CategoryDetailsActivity;

import androidx.annotation.NonNull;

import image3.ImageLoader;

import java.util.List;

/**
 * Set once in the constructor and exposed as a public final field.
 */
public class CategoryListAdapter extends SingleLayoutAdapter<ItemInfo> {
    public final String label;

    public CategoryListAdapter(String label) {
        this.label = label;
    }

    @Override
    public int getLayoutId(int viewType) {
        // The codes here are the values that getItemViewType takes from ItemInfo.getType(); any
        // other code reaches the return of 0.
        switch (viewType) {
            case 0:
                return R.layout.item_categorylist_nativegroup;
            case 1:
                return R.layout.item_categorylist_horizontal_scroll;
            case 2:
                return R.layout.item_allscreening_type;
            case 3:
                return R.layout.item_allscreening_value;
            default:
                break;
        }

        return 0;
    }

    @Override
    public void viewBindData(RecyclerViewHolder holder, List<ItemInfo> dataset, int position) {
        ItemInfo entity = dataset.get(position);
        // A type outside 0 to 3 matches no case, so the holder is left as it was bound before.
        switch (entity.getType()) {
            case 0:
                TextView txtNativeName = holder.getView(R.id.txt_categoryList_nativeGroup);
                txtNativeName.setText(entity.getItemName());
                break;
            case 1:
                RecyclerView recyclerViewHorizontal = holder.getView(R.id.recyclerview_horizontalScroll);
                // The layout manager and decoration are set up only once per recycled list
                if (recyclerViewHorizontal.getItemDecorationCount() == 0) {
                    recyclerViewHorizontal.setLayoutManager(new LinearLayoutManager(holder.getContext(), RecyclerView.HORIZONTAL, false));
                }
                    // The inner adapter is set on every bind with the recommend list of the
                    // current entity.
                    recyclerViewHorizontal.setAdapter(new PreloadingRecyclerAdapter<CategoryItem>(R.layout.item_categorylist_recommend, entity.getRecommend()) {
                        @Override
                        public void viewBindData(RecyclerViewHolder recommendHolder, CategoryItem dataItem, int recommendPosition) {
                            RoundImageView imgBackground = recommendHolder.getView(R.id.riv_categoryList_recommend_background);
                            // Each card loads its image by URL, shows its name, and shows its
                            // painting count formatted into the category_total string.
                            ImageLoader.newRequest(recommendHolder.getContext()).url(dataItem.getImage()).into(imgBackground).load();
                            TextView txtRecommendName = recommendHolder.getView(R.id.txt_categoryList_recommend_name);
                            txtRecommendName.setText(dataItem.getName());
                            TextView txtPaintingNum = recommendHolder.getView(R.id.txt_categoryList_recommend_paintingNum);
                            txtPaintingNum.setText(String.format(ResUtils.getString(R.string.category_total), dataItem.getPaintingNum()));
                            recommendHolder.setOnClickListener(p -> openRecommend(recommendHolder, dataItem, p));
                        }

                        private void openRecommend(RecyclerViewHolder recommendHolder, CategoryItem recommendItem, View p) {
                            // The numeric category id is turned into a string with String.valueOf
                            // before it is passed on; openCategory passes item.getId() directly.
                            CategoryDetailsActivity.actionStart(recommendHolder.getContext(), String.valueOf(recommendItem.getId()));
                        }
                    });
                // Setting the layout manager adds no decoration, so on the first bind the count is
                // still 0 and both setup steps run; on a rebind of the same view both are skipped,
                // which avoids stacking duplicate 12dp offsets.
                if (recyclerViewHorizontal.getItemDecorationCount() == 0) {
                    recyclerViewHorizontal.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            // The first card gets a 12dp left inset and the last a 12dp right
                            // inset. With five cards, position 0 gets the left inset and position
                            // 4 the right; a single card gets both.
                            int childAdapterPosition = parent.getChildAdapterPosition(view);
                            if (childAdapterPosition == 0) {
                                outRect.left = (int) ResUtils.dpToPx(12);
                            }
                            // The last index comes from the item count of the current adapter.
                            if (childAdapterPosition == state.getItemCount() - 1) {
                                outRect.right = (int) ResUtils.dpToPx(12);
                            }
                        }
                    });
                }
                break;
            case 2:
                TextView txtTypeName = holder.getView(R.id.txt_item_allscreening_type_title);
                txtTypeName.setText(entity.getItemName());
                break;
            case 3:
                TextView txtValueName = holder.getView(R.id.txt_item_allscreening_value_title);
                txtValueName.setText(entity.getItemName());
                View imgValueCheck = holder.getView(R.id.img_item_allscreening_value_check);
                // The check mark is hidden on every bind so a recycled row never keeps a visible
                // check from earlier data.
                imgValueCheck.setVisibility(View.INVISIBLE);
                holder.setOnClickListener(p -> openCategory(holder, entity, p));
                // Extra bottom padding after the last value of a group
                if (position==dataset.size()-1) {
                    holder.itemView.setPadding(holder.itemView.getPaddingLeft(), holder.itemView.getPaddingTop(), holder.itemView.getPaddingRight(), (int) ResUtils.dpToPx(16));
                } else {
                    if (dataset.get(position+1).getType()==2) {
                        holder.itemView.setPadding(holder.itemView.getPaddingLeft(), holder.itemView.getPaddingTop(), holder.itemView.getPaddingRight(), (int) ResUtils.dpToPx(16));
                    } else {
                        // The bottom padding is written explicitly as 0 so a recycled row does not
                        // keep a 16dp bottom from an earlier position.
                        holder.itemView.setPadding(holder.itemView.getPaddingLeft(), holder.itemView.getPaddingTop(), holder.itemView.getPaddingRight(), 0);
                    }
                }
                break;
        }
    }

    /**
     * Static, so it needs the holder only for its Context; it opens details using the item's own
     * id.
     */
    public static void openCategory(RecyclerViewHolder holder, ItemInfo item, View view) {

        CategoryDetailsActivity.actionStart(holder.getContext(), item.getId());
    }

    @Override
    public int getItemViewType(int position, ItemInfo itemInfo) {
        // Using the data type as the view type lets the RecyclerView keep separate recycle pools
        // for the four layouts.
        return itemInfo.getType();
    }

}
