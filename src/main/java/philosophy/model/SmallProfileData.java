package philosophy.model;

/**
 * A philosopher on the philosophy tour's time axis: when and where (originType WEST or EAST) he
 * lived, how large he is drawn (importance), his head and name, and the saying shown for him.
 * needOpenFirst is set by the page, not the server: the saying opens first when he is the one
 * the page was opened for.
 */
public class SmallProfileData {
    private int id;
    private String itemId;
    private int year;
    private int month;
    private String timeStr;
    private String originType;
    private float importance;
    private String avatarUrl;
    private String abbreviation;
    private int count;
    private SayingItem saying;
    private boolean needOpenFirst;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getOriginType() {
        return originType;
    }

    public void setOriginType(String originType) {
        this.originType = originType;
    }

    public float getImportance() {
        return importance;
    }

    public void setImportance(float importance) {
        this.importance = importance;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    /** How many sayings he has. */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public SayingItem getSaying() {
        return saying;
    }

    public void setSaying(SayingItem saying) {
        this.saying = saying;
    }

    public boolean getNeedOpenFirst() {
        return needOpenFirst;
    }

    public void setNeedOpenFirst(boolean needOpenFirst) {
        this.needOpenFirst = needOpenFirst;
    }

    /** One saying of a philosopher. */
    public static class SayingItem {
        private int id;
        private String title;
        private String content;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
