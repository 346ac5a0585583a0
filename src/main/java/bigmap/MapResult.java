/*
 * Holds the list of map entries and a separately set count of spatial items. Nothing ties that
 * count to the list's contents.
 */
package bigmap;

import java.util.List;

public class MapResult {
    private List<MapListItem> resultItems;

    public int getSpatioItemSum() {
        return spatioItemSum;
    }

    public void setSpatioItemSum(int spatioItemSum) {
        this.spatioItemSum = spatioItemSum;
    }

    private int spatioItemSum;

    public List<MapListItem> getResultItems() {
        return resultItems;
    }

    public void setResultItems(List<MapListItem> resultItems) {
        this.resultItems = resultItems;
    }
}
