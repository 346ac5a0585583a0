package pathmodel;

/**
 * One choice of the AB path search type list: its label, the code sent with the path request, the
 * name logged when it is clicked, and whether it is the one chosen.
 */
public class SearchTypeItem {
    private final String searchType;
    private final int searchTypeCode;
    private final String modItemName;
    private boolean selected;

    public SearchTypeItem(String searchType, int searchTypeCode, String modItemName, boolean selected) {
        this.searchType = searchType;
        this.searchTypeCode = searchTypeCode;
        this.modItemName = modItemName;
        this.selected = selected;
    }

    public String getSearchType() {
        return searchType;
    }

    public int getSearchTypeCode() {
        return searchTypeCode;
    }

    public String getModItemName() {
        return modItemName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
