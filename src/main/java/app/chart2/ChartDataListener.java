/*
 * Callbacks reporting an Entry added or removed, or a whole DataSet changed.
 */
package app.chart2;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public interface ChartDataListener {
    
    void onEntryAdded(Entry entry);
    
    void onEntryRemoved(Entry e);
    
    void onDataSetChanged(DataSet<?> set);
}
