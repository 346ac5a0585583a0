/*
 * Callback for a page becoming ready and for transform in/out changes.
 */
package app.browseimage;

public interface PageStateListener {
    void onPageReady();

    void onTransformChanged(boolean isIn);
}
