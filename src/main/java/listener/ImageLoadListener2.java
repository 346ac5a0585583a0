package listener;

/**
 * An image load listener that is also told the download progress, in percent.
 */
public interface ImageLoadListener2 extends ImageLoadListener {

    void onProgress(int progress);
}
