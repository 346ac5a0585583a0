package app.functions;

/**
 * Abstraction over a resource that can be cancelled.
 */
public interface Cancellable {
  /**
   * Cancel the resource.
 * @throws Exception on error
   */
  void cancel() throws Exception;
}
