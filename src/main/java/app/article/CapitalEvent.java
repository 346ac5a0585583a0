package app.article;

import app.annotation.MapItem;
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;
import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;

import java.util.List;

/**
 * A capital city shown on the chronology map for a year: its id, name, the item it opens
 * (relateType 1 opens itemId) and its location as "longitude,latitude", read like
 * TimelineEvent's.
 */
public class CapitalEvent extends MapItem {
    private long id;
    private String itemId;
    private String name;
    private int relateType;
    private String location;
    /** Key of the marker image drawn for this capital. */
    private String icon;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRelateType() {
        return relateType;
    }

    public void setRelateType(int relateType) {
        this.relateType = relateType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public List<Geometry> getGeometryList() {
        // A capital is a point only.
        return null;
    }

    @Override
    public MapPoint getPositionDirect() {
        if (location == null) {
            return null;
        }
        String[] split = location.split(",");
        if (split.length != 2) {
            return null;
        }
        return new MapPoint(
                Double.parseDouble(split[0].replaceAll("\\s", "")),
                Double.parseDouble(split[1].replaceAll("\\s", "")));
    }

    @Override
    public String getUniqueId() {
        return id + itemId;
    }
}
