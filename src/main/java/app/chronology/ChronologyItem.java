/*
 * Holds one chronology entry (an event, king or dynasty) with its time, place names and ids,
 * image, content type and highlight data. Callers fill it through setters. toSearchResultItem then
 * copies a subset of the fields into a new ChronologySearchResultItem. The nested ItemTypes class
 * lists the string values this code names for itemType.
 */
package app.chronology;

import app.search.overall.HighlightMap;
import chronology.ChronologySearchResultItem;

public class ChronologyItem {

    /**
     * Kept as an int here, while the search result item receives it as a decimal string.
     */
    private int id;
    private String itemType;
    private String title;
    private String summary;
    private String time;
    /**
     * Defaults to false when setTimeExact is never called; it is passed through unchanged to the
     * search result item.
     */
    private boolean timeExact;
    private String countryName;
    private String regimeName;
    private String contentType;
    private String image;
    private String countryId;
    private String regimeId;

    /**
     * toSearchResultItem does not copy this field, image or contentType, so highlight data stays
     * on this object only.
     */
    private HighlightMap highMap;

    public String getContentType() {
        return contentType;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public HighlightMap getHighMap() {
        return highMap;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getItemType() {
        return itemType;
    }

    public String getRegimeId() {
        return regimeId;
    }

    public String getRegimeName() {
        return regimeName;
    }

    public String getSummary() {
        return summary;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public boolean isTimeExact() {
        return timeExact;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setHighMap(HighlightMap highMap) {
        this.highMap = highMap;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setRegimeId(String regimeId) {
        this.regimeId = regimeId;
    }

    public void setRegimeName(String regimeName) {
        this.regimeName = regimeName;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeExact(boolean timeExact) {
        this.timeExact = timeExact;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Candidate values for itemType; nothing in this class checks that itemType equals one of
     * them.
     */
    public static class ItemTypes {
        public static String ITEM_TYPE_EVENT = "event";
        public static String ITEM_TYPE_KING = "king";
        public static String ITEM_TYPE_DYNASTY = "dynasty";
    }

    /**
     * Builds a new ChronologySearchResultItem on each call from ten of this item's fields. Later
     * setter calls on this item do not change a result that was already built.
     */
    public ChronologySearchResultItem toSearchResultItem() {
        ChronologySearchResultItem resultItem = new ChronologySearchResultItem();
        resultItem.setTime(time);
        resultItem.setTitle(title);
        resultItem.setSummary(summary);
        resultItem.setCountryName(countryName);
        resultItem.setRegimeName(regimeName);
        // Converts the numeric id to text, for example 42 becomes "42".
        resultItem.setId(String.valueOf(id));
        resultItem.setItemType(itemType);
        resultItem.setTimeExact(timeExact);
        resultItem.setCountryId(countryId);
        resultItem.setRegimeId(regimeId);
        return resultItem;
    }
}
