// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the members this app calls by their names.
// The chart's description settings.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
