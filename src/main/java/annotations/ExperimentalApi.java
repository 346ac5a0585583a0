package annotations;

/**
 * Marks an experimental API.
 */
public @interface ExperimentalApi {
}
