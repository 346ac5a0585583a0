package app.filter.spi;

import com.wellevia.dfga.sdk.app.bean.Event2;

import java.util.Set;

/**
 * Registry of events and the event types of interest.
 */
public interface EventHandlerRegistry
{

    /**
     * <p>
     * Retrieves a {@link Set} of {@link Event2} extending types that are of
     * interest to the entity managing them.
     * </p>
     *
     * @return registered classes.
     */
    Set<Class<? extends Event2>> getRegisteredClasses();

    /**
     * Registers the given event.
     *
     * @param handler
     *            the event to register.
     */
    void register(Event2 handler);

}
