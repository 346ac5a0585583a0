/*
 * Declares a single load operation that takes a URL string and a b_2 callback.
 */
package app.imageloader;

public interface ImageLoader {
    void load(String url, com.coorchice.library.a_2.b_2 loadCallback);
}
