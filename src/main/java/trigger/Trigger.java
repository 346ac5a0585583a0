package trigger;

/**
 * Something that fires once and stays quiet until it is reset (the shake detector calls its listener once per
 * reset).
 */
public interface Trigger {

    void reset();
}
