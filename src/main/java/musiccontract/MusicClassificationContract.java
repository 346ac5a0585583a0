package musiccontract;

import classification.MusicalClassificationBean;

/**
 * The music classification page.
 */
public interface MusicClassificationContract {

    /**
     * A music category, album or musician that the classification page can show as its header.
     */
    interface UIElementSource {
        MusicalClassificationBean convert2UIElement();
    }
}
