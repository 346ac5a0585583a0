/*
 * Callbacks for chart selection: a highlighted Entry with its Highlight point, and a reset call.
 */
package app.chart2;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

public interface ChartSelectionListener {
    
    void highlight(Entry entry, Highlight point);
    
    void reset();
}
