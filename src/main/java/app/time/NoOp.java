package app.time;

/**
 * No op
 */
public final class NoOp {
  /**
   * The body is empty, so calling it has no effect and returns immediately.
   */
  public static void noop() {
  }
}
