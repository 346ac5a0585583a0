package app.domainhistory;

import java.util.ArrayList;
import java.util.List;

/** A filtered query of a domain history: the page asked for, the item to centre on and the filters. */
public class HistoryRequest {

    private int domainHistoryId;
    private int page;
    private int size;
    private int index;
    private List<QueryParam> queryParams;

    public int getDomainHistoryId() {
        return domainHistoryId;
    }

    public void setDomainHistoryId(int domainHistoryId) {
        this.domainHistoryId = domainHistoryId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<QueryParam> getQueryParams() {
        return queryParams;
    }

    public void setQueryParams(List<QueryParam> queryParams) {
        this.queryParams = queryParams;
    }

    /** The values chosen under one filter code. */
    public static class QueryParam {

        private String code;
        private List<String> value = new ArrayList<>();

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public List<String> getValue() {
            return value;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }
    }
}
