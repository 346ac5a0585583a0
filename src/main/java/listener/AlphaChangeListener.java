package listener;

/** Told the backdrop alpha (0-255) of a TransPhotoView while it is dragged or transformed. */
public interface AlphaChangeListener {
    void onAlphaChanged(int alpha);
}
