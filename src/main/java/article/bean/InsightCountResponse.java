package article.bean;

/** How many insights one category holds. */
public class InsightCountResponse {

    private int category;
    private int total;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
