/*
 * Callback receiving a page position, its fractional offset and pixel offset.
 */
package app.browseimage;

public interface PageScrollListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
