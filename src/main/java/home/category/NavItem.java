/*
 * A mutable holder for a navigation entry's name and drawable resource id, set in the constructor
 * and replaceable through setters with no checks.
 */
package home.category;

import androidx.annotation.DrawableRes;

public class NavItem {
    private String navName;
    /**
     * DrawableRes is on the field only, not on the constructor or setter parameters.
     */
    @DrawableRes
    private int navDrawable;

    public NavItem(String navName, int navDrawable) {
        this.navName = navName;
        this.navDrawable = navDrawable;
    }

    public int getNavDrawable() {
        return navDrawable;
    }

    public String getNavName() {
        return navName;
    }

    public void setNavDrawable(int navDrawable) {
        this.navDrawable = navDrawable;
    }

    public void setNavName(String navName) {
        this.navName = navName;
    }
}
