package app.functions;

/**
 * Represents a computation that does not return a value.
 */
public interface Action {
    /**
     * Runs the computation.
     * @throws Exception on error
     */
    void run() throws Exception;
}
