/*
 * Callbacks for an item refresh and for clicks on three distinct parts.
 */
package app.ui.click;

public interface PartClickListener {
    void onItemRefresh();

    void onLeftPartClick();

    void onRightPartClick();

    void onRight2PartClick();
}
