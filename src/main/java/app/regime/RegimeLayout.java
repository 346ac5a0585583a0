/*
 * Groups overlapping regime items into one cluster, tracking the year range covered, the largest
 * height-per-year ratio and a best-fit row for each item.
 */
package app.regime;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class RegimeLayout {
    public List<RegimeItem> items = new ArrayList<>();
    public int min = Integer.MAX_VALUE;
    public int max = Integer.MIN_VALUE;
    public float maxRatio = 0.0f;

    public List<Integer> rowEnds = new ArrayList<>();

    public boolean add(RegimeItem item) {
        if (item == null) {
            return false;
        }
        if (CollectionUtils.isCollectionEmpty(items)) {
            place(item);
            return true;
        }

        // After the first item, only items starting inside the current [min, max] year range join;
        // an item starting after max is rejected.
        if (item.getStart() >= min && item.getStart() <= max) {
            place(item);
            return true;
        }
        return false;
    }

    public final void place(RegimeItem item) {
        min = Math.min(min, item.getStart());
        max = Math.max(max, item.getEnd());
        // Float division, so an item whose end equals its start gives an infinite or NaN ratio
        // rather than an exception.
        float ratio = item.getHeight() * 1.0f / (item.getEnd() - item.getStart());
        maxRatio = Math.max(maxRatio, ratio);

        int minEnd = Integer.MAX_VALUE;
        int slot = -1;
        for (int i = 0; i < rowEnds.size(); i++) {
            int currentEnd = rowEnds.get(i);
            // Best fit among free rows: with rowEnds [900, 800] and start 1000 both rows are free,
            // and row 1, ending at 800, wins.
            if (item.getStart() >= currentEnd && currentEnd < minEnd) {
                slot = i;
                minEnd = currentEnd;
            }
        }
        if (slot == -1) {
            rowEnds.add(item.getEnd());
            item.setRow(rowEnds.size() - 1);
        } else {
            rowEnds.set(slot, item.getEnd());
            item.setRow(slot);
        }

        items.add(item);
    }

    public float getMaxRatio() {
        return maxRatio;
    }

    public int getMax() {
        return max;
    }
    public int getMin() {
        return min;
    }

    public List<RegimeItem> getItems() {
        return items;
    }
}
