/*
 * A timeline row that is either a date header or a recommendation of type T. The constructor used
 * fixes type, since no setter changes it. Both payload fields stay settable, and totalPage is a
 * separate int that defaults to 0.
 */
package home.category;

public class TimelineItem<T> {

    public final static int TYPE_DATE = 0;
    public final static int TYPE_RECOMMEND = 1;

    /**
     * This defaults to TYPE_DATE, so only the constructor that takes T switches it.
     */
    private int type = TYPE_DATE;

    private String dateStr;
    private T recommend;

    private int totalPage;


    public String getDateStr() {
        return dateStr;
    }

    public T getRecommend() {
        return recommend;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getType() {
        return type;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setRecommend(T recommend) {
        this.recommend = recommend;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public TimelineItem(String dateStr) {
        this.dateStr = dateStr;
    }

    public TimelineItem(T recommend) {
        // dateStr stays null here, just as recommend stays null in the String constructor.
        type = TYPE_RECOMMEND;
        this.recommend = recommend;
    }
}
