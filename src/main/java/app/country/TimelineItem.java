/*
 * Represents one timeline entry and extends MapItem, so the same object can also be drawn on a
 * map. Each setter returns this, so an item can be built with chained calls. The MapItem overrides
 * take their answers from the item's own fields: getUniqueId from itemId, getIconUrl from
 * itemPicUrl, and getGeometryList from the TimeLoc node.
 */
package app.country;

import com.brimemex.dls.marble.moudle.country.main.model.bean.net.TimeLoc;
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;
import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;

import app.annotation.MapItem;

import java.util.List;

/**
 * 时间轴上的item
 */
public class TimelineItem extends MapItem {
    /**
     * The string fields stay null and itemType stays 0 until they are set; no setter checks its
     * argument.
     */
    private String itemId = null;
    private int itemType = 0;
    private String itemMainTitle = null;
    private String itemSubTitle = null;
    private String itemPicUrl = null;
    private String itemContent = null;
    private TimeLoc node;
    private List<String> contentType;


    public String getItemId() {
        return itemId;
    }

    /**
     * Returning this allows chaining, for example new
     * TimelineItem().setItemId(id).setItemType(t).setNode(loc).
     */
    public TimelineItem setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public int getItemType() {
        return itemType;
    }

    public TimelineItem setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public String getItemMainTitle() {
        return itemMainTitle;
    }

    public TimelineItem setItemMainTitle(String itemMainTitle) {
        this.itemMainTitle = itemMainTitle;
        return this;
    }

    public String getItemSubTitle() {
        return itemSubTitle;
    }

    public TimelineItem setItemSubTitle(String itemSubTitle) {
        this.itemSubTitle = itemSubTitle;
        return this;
    }

    public String getItemPicUrl() {
        return itemPicUrl;
    }

    public TimelineItem setItemPicUrl(String itemPicUrl) {
        this.itemPicUrl = itemPicUrl;
        return this;
    }

    public String getItemContent() {
        return itemContent;
    }

    public TimelineItem setItemContent(String itemContent) {
        this.itemContent = itemContent;
        return this;
    }


    /************* MapItem ***************/
    @Override
    public String getUniqueId() {
        // Null until setItemId is called, and two items with the same itemId report the same
        // unique id.
        return itemId;
    }

    @Override
    public List<Geometry> getGeometryList() {
        // Any exception raised while walking from node to location to geometry, including a null
        // node or a null location, is swallowed and returns null, so a null result means no
        // geometry is available.
        try {
            return node.getLocation().getGeometry();
        } catch (Exception error) {
            return null;
        }
    }

    @Override
    public MapPoint getPositionDirect() {
        // Always returns null; getGeometryList is the only location data this class supplies.
        return null;
    }

    @Override
    public String getIconUrl() {
        return itemPicUrl;
    }

    public TimeLoc getNode() {
        return node;
    }

    public TimelineItem setNode(TimeLoc node) {
        this.node = node;
        return this;
    }

    public List<String> getContentType() {
        return contentType;
    }

    public TimelineItem setContentType(List<String> contentType) {
        this.contentType = contentType;
        return this;
    }
}
