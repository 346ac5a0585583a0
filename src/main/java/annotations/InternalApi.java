package annotations;

/**
 * Marks an API that is not intended for public use.
 */
public @interface InternalApi {
}
