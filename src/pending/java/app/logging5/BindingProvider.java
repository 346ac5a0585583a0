package app.logging5;

import app.logging.LogBinding;

/**
 * Supplies a log binding along with a name for this provider.
 */
public interface BindingProvider {
  LogBinding getBinding();
  String getName();
}
