package app.religion.model;

/**
 * Card types of the religion feed rows that are no server card; each is registered with its
 * renderer under the same string.
 */
public final class CardType {
    public static final String TYPE_PERIOD = "card-period";
    public static final String TYPE_PLACE_HOLDER = "card-holder";
    public static final String TYPE_WAITING = "card-waiting";

    private CardType() {
    }
}
