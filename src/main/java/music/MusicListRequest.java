/*
 * Holds the query values for a paged music list request: importance levels, music type, type, page
 * and page size.
 */
package music;

import java.util.List;

public class MusicListRequest {
    /**
     * Named importance levels 1 to 3; setImportance accepts any list of integers and does not
     * check it against these.
     */
    public static final int IMPORTANCE_1 = 1;
    public static final int IMPORTANCE_2 = 2;
    public static final int IMPORTANCE_3 = 3;
    private List<Integer> importance;
    private String musicType;
    /**
     * Page and page size are plain ints with a default of 0 and no range check.
     */
    private int page;
    private int pageSize;
    private String type;

    public List<Integer> getImportance() {
        return importance;
    }

    public String getMusicType() {
        return musicType;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getType() {
        return type;
    }

    public void setImportance(List<Integer> importance) {
        this.importance = importance;
    }

    public void setMusicType(String musicType) {
        this.musicType = musicType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(String type) {
        this.type = type;
    }
}
