package model;

import android.view.View;

/**
 * One period of the painting period chart: its id, name and year text, the view showing it, the
 * view's measured height and its top within the column.
 */
public class PeriodItem {
    private String id;
    private String periodName;
    private String periodVague;
    private View view;
    private int minHeight;
    private int startY;

    public PeriodItem(String id, String periodName, String periodVague) {
        this.id = id;
        this.periodName = periodName;
        this.periodVague = periodVague;
    }

    public String getId() {
        return id;
    }

    public String getPeriodName() {
        return periodName;
    }

    public String getPeriodVague() {
        return periodVague;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public int getStartY() {
        return startY;
    }

    public void setStartY(int startY) {
        this.startY = startY;
    }
}
