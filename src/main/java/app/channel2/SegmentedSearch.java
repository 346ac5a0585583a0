/*
 * Holds a search response: a list of SearchItem results and a list of segment words. Each
 * SearchItem stores raw strings and numbers alongside four CharSequence show fields that are set
 * and read separately, so nothing here derives a show value from title, subTitle, desc or period,
 * and whoever fills an item must set both. No accessor validates, copies or converts beyond
 * boxing.
 */
package app.channel2;

import java.util.List;

public class SegmentedSearch {

    public List<SearchItem> getList() {
        return list;
    }

    public List<String> getSegmentWord() {
        return segmentWord;
    }

    public void setList(List<SearchItem> list) {
        this.list = list;
    }

    public void setSegmentWord(List<String> segmentWord) {
        this.segmentWord = segmentWord;
    }

    /**
     * Public as well as reachable through getList and setList, so it can be read or replaced
     * directly without going through the accessors.
     */
    public List<SearchItem> list;
    private List<String> segmentWord;//分词

    public static class SearchItem{

        public String getDesc() {
            return desc;
        }

        /**
         * elemType is a primitive int, so this getter autoboxes it and never returns null, unlike
         * the other Integer getters, which return null until set.
         */
        public Integer getElemType() {
            return elemType;
        }

        public String getId() {
            return id;
        }

        public Integer getOrder() {
            return order;
        }

        public String getPeriod() {
            return period;
        }

        public CharSequence getPeriodTime() {
            return periodTime;
        }

        public Integer getPosition() {
            return position;
        }

        public CharSequence getShowDesc() {
            return showDesc;
        }

        public CharSequence getShowSubTitle() {
            return showSubTitle;
        }

        public CharSequence getShowTitle() {
            return showTitle;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public Integer getSubTitleNum() {
            return subTitleNum;
        }

        public String getTime() {
            return time;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Unset, elemType reads 0 while order, position and subTitleNum read null, so only for the
         * boxed fields can a caller tell a missing value from a zero.
         */
        private int elemType;
        private String id;
        private Integer order;
        private String period;
        private Integer position;
        private String time;
        private String timestamp;

        private String desc;
        private String subTitle;
        private Integer subTitleNum;
        private String title;
        private String url;

        /**
         * Typed as CharSequence, so any CharSequence implementation can be stored, and the getter
         * hands back the same object.
         */
        private CharSequence showTitle;
        private CharSequence periodTime;
        private CharSequence showDesc;
        private CharSequence showSubTitle;

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Takes an int, so passing a null Integer throws a NullPointerException on unboxing before
         * this method body runs.
         */
        public void setElemType(int elemType) {
            this.elemType = elemType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrder(Integer order) {
            this.order = order;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setPeriodTime(CharSequence periodTime) {
            this.periodTime = periodTime;
        }

        public void setPosition(Integer position) {
            this.position = position;
        }

        public void setShowDesc(CharSequence showDesc) {
            this.showDesc = showDesc;
        }

        public void setShowSubTitle(CharSequence showSubTitle) {
            this.showSubTitle = showSubTitle;
        }

        public void setShowTitle(CharSequence showTitle) {
            this.showTitle = showTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setSubTitleNum(Integer subTitleNum) {
            this.subTitleNum = subTitleNum;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
