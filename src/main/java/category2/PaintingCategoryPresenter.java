/*
 * Loads one painting category's data through the model and turns it into a flat typed list for the
 * view, recording where each index group sits in that list. loadCategoryList requests the data and
 * buildItems flattens it. The view then receives the result through refreshList, or gets showError
 * on failure. buildItems also refills groupNames and the two position maps, and the getters expose
 * them so the view can move between a group and its header row.
 */
package category2;

import app.util.ResUtils;

import android.util.SparseIntArray;

import app.category2.CategoryPresenter;
import app.constants3.DesignConstants;
import app.item.ItemInfo;
import app.netrx.BaseObserver;
import app.netrx.RxViewUtils;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.trello.rxlifecycle3.LifecycleProvider;

import model.CategoryIndex;
import model.CategoryItem;
import app.painting.attrdetail.PaintingAttrDetail;

public class PaintingCategoryPresenter extends BasePresenter<DesignConstants.CategoryListContract, DesignConstants.ViewContract> {

    public final String category;

    /**
     * 分组序号 -> 列表中的位置
     */
    public final SparseIntArray groupToPosition = new SparseIntArray(32);

    /**
     * 列表中的位置 -> 分组序号
     */
    public final SparseIntArray positionToGroup = new SparseIntArray(32);

    /**
     * 每个分组的 名称 列表
     */
    public final List<String> groupNames = new ArrayList<>();

    public PaintingCategoryPresenter(DesignConstants.ViewContract view, String category) {
        super(view);
        this.category = category;
        model = new CategoryPresenter();
    }


    /**
     * Row types are 0 for a title, 1 for the recommend block, 2 for a group header and 3 for an
     * entry. Example: group A with two entries and group B with one give fixed rows at 0 to 2, A
     * at 3, its entries at 4 and 5, and B at 6. That makes positionToGroup {3:0, 6:1} and
     * groupToPosition {0:3, 1:6}.
     */
    public final List<ItemInfo> buildItems(PaintingAttrDetail categories) {
        List<ItemInfo> itemInfoList = new ArrayList<>();
        // Clearing first makes each call replace the group data from an earlier load instead of
        // appending to it.
        groupNames.clear();
        positionToGroup.clear();
        groupToPosition.clear();
        itemInfoList.add(new ItemInfo().setType(0)
                .setItemName(
                        String.format(
                                ResUtils.getString(R.string.popular_XX_Category),
                                getCategoryTitle(category)
                        )
                )
        );

        itemInfoList.add(new ItemInfo().setType(1).setRecommend(categories.getRecommend()));

        itemInfoList.add(new ItemInfo().setType(0)
                .setItemName(
                        String.format(
                                ResUtils.getString(R.string.XX_Category_list), getCategoryTitle(category)
                        )
                )
        );

        for (CategoryIndex value : categories.getIndex()) {
            itemInfoList.add(new ItemInfo().setType(2).setItemName(value.getKey()));
            groupNames.add(value.getKey());
            // Both indexes are read right after the header and its name are added, so size() - 1
            // is the header's own position and its group number.
            positionToGroup.put(itemInfoList.size() - 1, groupNames.size() - 1);
            groupToPosition.put(groupNames.size() - 1, itemInfoList.size() - 1);

            for (CategoryItem entry : value.getData()) {
                itemInfoList.add(new ItemInfo().setType(3).setItemName(entry.getName()).setId(String.valueOf(entry.getId())));
            }
        }
        return itemInfoList;
    }

    public void loadCategoryList() {
        // The cast needs view to implement LifecycleProvider, or a ClassCastException is thrown
        // before any request is made.
        model.getCategoryList(category)
                .compose(RxViewUtils.bindUntilDestroy((LifecycleProvider) view))
                .subscribe(new BaseObserver<PaintingAttrDetail>() {
                    @Override
                    public void onNext(@NotNull PaintingAttrDetail categories) {
                        List<ItemInfo> itemInfoList = buildItems(categories);
                        view.refreshList(itemInfoList, false);
                    }

                    @Override
                    public void onError(NetworkException exception) {
                        view.showError();
                    }
                });
    }

    public List<String> getGroupNames() {
        return groupNames;
    }

    public SparseIntArray getGroupToPosition() {
        return groupToPosition;
    }

    public SparseIntArray getPositionToGroup() {
        return positionToGroup;
    }

    public String getCategory() {
        return category;
    }


    /**
     * Maps the three known keys to strings. Any other key gives an empty title, and a null key
     * throws NullPointerException from the String switch.
     */
    public String getCategoryTitle(String category) {
        String categoryTitle = "";
        switch (category) {
            case "STYLE":
                categoryTitle = ResUtils.getString(R.string.landeZa_allscreening_style);
                break;

            case "THEME":
                categoryTitle = ResUtils.getString(R.string.landeZa_allscreening_theme);
                break;

            case "MATERIAL":
                categoryTitle = ResUtils.getString(R.string.landeZa_allscreening_material);
                break;

        }
        return categoryTitle;
    }
}
