package adapter;

/**
 * The painting list of LandeZaActivity: the staggered painting cells that open the painting's
 * details, for the start mode the screen was opened with (query, period or tag).
 */
public class PaintingAdapter extends com.brimemex.dls.marble.moudle.allPainting.searchimage.PaintingAdapter {

    public final int startMode;

    public PaintingAdapter(int startMode) {
        super(null);
        this.startMode = startMode;
    }
}
