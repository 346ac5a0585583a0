// Stand-in for SmoothRefreshLayout's default indicator (me.dkzwm.widget.srl, held by this project as
// indicator.RefreshIndicator), which no registry serves: the pull position the layout keeps.
package indicator;

import refreshdata.RefreshViewData;

public class RefreshIndicator implements RefreshViewData {
    int currentPos;
    int footerHeight;

    @Override
    public int getCurrentPos() {
        return currentPos;
    }

    @Override
    public int getFooterHeight() {
        return footerHeight;
    }

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
    }

    public void setFooterHeight(int footerHeight) {
        this.footerHeight = footerHeight;
    }
}
