package app.functions;

/**
 * A functional interface that has a getAsBoolean method returning primitive boolean values.
 */
public interface BooleanSupplier {
    /**
     * Gets a boolean result.
     * @return a boolean result
     * @throws Exception on error
     */
    boolean getAsBoolean() throws Exception;
}
