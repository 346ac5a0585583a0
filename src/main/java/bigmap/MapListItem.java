/*
 * Wraps a BigMapResultNode as a MapItem, together with a type code and a flag for whether it has
 * spatial data. It also builds group entries that bundle nodes without spatial data and store a
 * total count. Entries are made only through the two static factories, because the constructor is
 * private.
 */
package bigmap;

import app.annotation.MapItem;
import app.util.CollectionUtils;

import com.brimemex.dls.marble.moudle.bigMap.pub.bean.sug.BigMapResultNode;
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;
import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import timemap2.TimeMapPresenter;

public class MapListItem extends MapItem {
    private BigMapResultNode item;

    public List<MapListItem> getNoSpatioItemList() {
        return noSpatioItemList;
    }

    public void setNoSpatioItemList(List<MapListItem> noSpatioItemList) {
        this.noSpatioItemList = noSpatioItemList;
    }

    public int getNoSpatioItemSum() {
        return noSpatioItemSum;
    }

    public void setNoSpatioItemSum(int noSpatioItemSum) {
        this.noSpatioItemSum = noSpatioItemSum;
    }

    /**
     * 没有空间的资源信息
     */
    private List<MapListItem> noSpatioItemList;
    /**
     * 类型
     */
    private int dataType;

    public boolean isHaveSpatio() {
        return haveSpatio;
    }

    public void setHaveSpatio(boolean haveSpatio) {
        this.haveSpatio = haveSpatio;
    }

    /**
     * 是否有空间数据
     */
    private boolean haveSpatio;

    private int noSpatioItemSum;

    private MapListItem(int type, boolean haveSpatio) {
        this.dataType = type;
        this.haveSpatio = haveSpatio;
    }

    public static MapListItem makeItem(BigMapResultNode item, boolean haveSpatio) {
        // The type code comes from TimeMapPresenter, so groups compare their members against these
        // values.
        int type = TimeMapPresenter.typeCodeOf(item);
        MapListItem i = new MapListItem(type, haveSpatio);
        i.setItem(item);
        return i;
    }

    /**
     * Every node is wrapped as a non-spatial item. The group gets type 6 when the first item's
     * type is 3 or 2, and type 5 otherwise, including when the list is empty. Only the first item
     * is checked. sum is stored as given and need not equal items.size().
     */
    public static MapListItem makeNoSpatioGroup(@NonNull List<BigMapResultNode> items, int sum) {
        List<MapListItem> itemList = new ArrayList<>();
        for (BigMapResultNode item : items) {
            itemList.add(MapListItem.makeItem(item, false));
        }
        MapListItem i;
        if (!CollectionUtils.isCollectionEmpty(itemList) && (itemList.get(0).getDataType() == 3 || itemList.get(0).getDataType() == 2)) {
           i = new MapListItem(6, false);
        } else {
           i = new MapListItem(5, false);
        }
        i.setNoSpatioItemList(itemList);
        i.setNoSpatioItemSum(sum);
        return i;
    }

    @Override
    public String getUniqueId() {
        // Group entries have no node, so their id is null.
        if (this.item != null) {
            return this.item.getId();
        }
        return null;
    }

    @Override
    public List<Geometry> getGeometryList() {
        // Returns null rather than an empty list, so callers must check for null.
        return null;
    }

    @Override
    public MapPoint getPositionDirect() {
        return null;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public BigMapResultNode getItem() {
        return item;
    }

    public void setItem(BigMapResultNode item) {
        this.item = item;
    }

}
