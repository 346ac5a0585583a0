package app.filter.spi;

import com.wellevia.dfga.sdk.app.bean.Event2;

/**
 * Provides a text form of events.
 */
public interface EventFormatter
{

    /**
     * <p>
     * Converts the underlying {@code event} into a {@link String} object.
     * </p>
     *
     * @param event
     *            the event that needs to be retrieved in text form.
     * @return {@link String} representation of {@code event}.
     */
    String toText(Event2 event);

    /**
     * Same as {@link EventFormatter#toText(Event2)}, except this time onto
     * a stream.
     *
     * @param event
     *            the event to write.
     * @param output
     *            where this utility will write its output
     */
    void writeTo(Event2 event, Appendable output);

}
