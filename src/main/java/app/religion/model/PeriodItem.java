package app.religion.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A period of the religion feed: its id, its name (key) and the ids of its entries (value), each
 * entry with the ids of its own children.
 */
public class PeriodItem {

    private String id;
    private String key;
    private List<PeriodChild> value = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<PeriodChild> getValue() {
        return value;
    }

    public void setValue(List<PeriodChild> value) {
        this.value = value;
    }

    public static class PeriodChild {
        private String detailId;
        private List<PeriodChild> childNodeList = new ArrayList<>();

        public String getDetailId() {
            return detailId;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public List<PeriodChild> getChildNodeList() {
            return childNodeList;
        }

        public void setChildNodeList(List<PeriodChild> childNodeList) {
            this.childNodeList = childNodeList;
        }
    }
}
