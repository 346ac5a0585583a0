/*
 * Timeline event bean that doubles as a map item: plain getters and setters hold its text, ids,
 * layout levels and selection state. The MapItem overrides derive a map position by parsing the
 * comma-separated location string, and an id string from id and itemId. Equality and hashing use
 * only id, eventTitle, startYear, startMonth and location, so events that differ only in other
 * fields still match in sets and maps.
 */
package app.article;

import android.view.View;

import app.annotation.MapItem;
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;
import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;

import article.model.ArticleLink;

import java.util.List;
import java.util.Objects;

public class TimelineEvent extends MapItem {
    private long countryId;
    private String eventTitle;
    private int fold;
    private long id;
    private String itemContent;
    private String itemId;
    private String itemImgUrl;
    private String itemName;
    private int levelHorizontal;
    private int levelVertical;
    private List<ArticleLink> links;
    private String location;
    private int priority;
    private long regimeId;
    private int relateType;
    private String startMonth;
    private String startYear;
    private int subRelateType;
    private int unfold;
    private boolean isSelected;
    /**
     * Starts at -1 rather than 0 until setInnerLine is called.
     */
    private int innerLine = -1;
    /**
     * Android view bound through setNodeView; excluded from equals and hashCode.
     */
    private View mNodeView;
    private float textWidth;

    /**
     * Compares the same five fields that hashCode hashes, keeping the two consistent;
     * Objects.equals lets any string field be null on both sides. itemId is not compared, so two
     * events with equal id and text but different itemId are equal while getUniqueId tells them
     * apart.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        // Using getClass rather than instanceof means a subclass instance never equals a plain
        // TimelineEvent.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TimelineEvent timelineEvent = (TimelineEvent) obj;
        if (this.id != timelineEvent.id || !Objects.equals(this.eventTitle, timelineEvent.eventTitle) || !Objects.equals(this.startYear, timelineEvent.startYear) || !Objects.equals(this.startMonth, timelineEvent.startMonth) || !Objects.equals(this.location, timelineEvent.location)) {
            return false;
        }
        return equal;
    }

    public long getCountryId() {
        return this.countryId;
    }

    public String getEventTitle() {
        return this.eventTitle;
    }

    public int getFold() {
        return this.fold;
    }

    /**
     * Always returns null, so callers of the MapItem contract must handle a missing geometry list
     * for events.
     */
    @Override
    public List<Geometry> getGeometryList() {
        return null;
    }

    public long getId() {
        return this.id;
    }

    public int getInnerLine() {
        return innerLine;
    }

    public String getItemContent() {
        return this.itemContent;
    }

    public String getItemId() {
        return this.itemId;
    }

    public String getItemImgUrl() {
        return this.itemImgUrl;
    }

    public String getItemName() {
        return this.itemName;
    }

    public int getLevelHorizontal() {
        return this.levelHorizontal;
    }

    public int getLevelVertical() {
        return this.levelVertical;
    }

    public List<ArticleLink> getLinks() {
        return this.links;
    }

    public String getLocation() {
        return this.location;
    }

    public View getNodeView() {
        return mNodeView;
    }

    /**
     * Parses location as two comma-separated numbers, in order: " 30.5, 120.25" gives
     * MapPoint(30.5, 120.25), and any other count of parts gives null. A null location throws
     * NullPointerException, and a non-numeric part throws NumberFormatException.
     */
    @Override
    public MapPoint getPositionDirect() {
        // String.split drops trailing empty parts, so "30.5,120.25," still yields two parts and
        // parses.
        String[] split = this.location.split(",");
        if (split.length != 2) {
            return null;
        }
        // The regex strips whitespace, tabs and line breaks anywhere in each part, so "3 0.5"
        // would parse as 30.5.
        return new MapPoint(
                Double.parseDouble(split[0].replaceAll("\\s*|\t|\r|\n", "")),
                Double.parseDouble(split[1].replaceAll("\\s*|\t|\r|\n", "")));
    }

    public int getPriority() {
        return this.priority;
    }

    public long getRegimeId() {
        return this.regimeId;
    }

    public int getRelateType() {
        return this.relateType;
    }

    public String getStartMonth() {
        return this.startMonth;
    }

    public String getStartYear() {
        return this.startYear;
    }

    public int getSubRelateType() {
        return this.subRelateType;
    }

    public float getTextWidth() {
        return textWidth;
    }

    public int getUnfold() {
        return this.unfold;
    }

    /**
     * Joins id and itemId as text, not arithmetic: id 12 with itemId "a7" gives "12a7", and a null
     * itemId gives "12null". Different pairs can produce the same string, such as 1 with "23" and
     * 12 with "3".
     */
    @Override
    public String getUniqueId() {
        return this.id + this.itemId;
    }

    /**
     * Hashes exactly the fields equals compares, so equal events always share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.eventTitle, this.startYear, this.startMonth, this.location);
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public void setFold(int fold) {
        this.fold = fold;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInnerLine(int innerLine) {
        this.innerLine = innerLine;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemImgUrl(String itemImgUrl) {
        this.itemImgUrl = itemImgUrl;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setLevelHorizontal(int levelHorizontal) {
        this.levelHorizontal = levelHorizontal;
    }

    public void setLevelVertical(int levelVertical) {
        this.levelVertical = levelVertical;
    }

    public void setLinks(List<ArticleLink> links) {
        this.links = links;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNodeView(View nodeView) {
        this.mNodeView = nodeView;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRegimeId(long regimeId) {
        this.regimeId = regimeId;
    }

    public void setRelateType(int relateType) {
        this.relateType = relateType;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setStartMonth(String startMonth) {
        this.startMonth = startMonth;
    }

    public void setStartYear(String startYear) {
        this.startYear = startYear;
    }

    public void setSubRelateType(int subRelateType) {
        this.subRelateType = subRelateType;
    }

    public void setTextWidth(float textWidth) {
        this.textWidth = textWidth;
    }

    public void setUnfold(int unfold) {
        this.unfold = unfold;
    }
}
