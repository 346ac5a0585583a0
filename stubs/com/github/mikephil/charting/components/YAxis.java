// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the members this app calls by their names.
// A value axis of a line chart with its limit lines.
package com.github.mikephil.charting.components;

public class YAxis {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency dependency;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }
}
