// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the members this app calls by their names.
// The chart's x axis settings.
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {
}
