/*
 * Supplies a named SLF4J marker factory through getBinding.
 */
package app.logging5;

import org.slf4j.IMarkerFactory;

public interface BindingProvider {
  IMarkerFactory getBinding();
  String getName();
}
