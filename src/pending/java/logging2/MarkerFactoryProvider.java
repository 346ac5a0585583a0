package logging2;

import app.logging5.BindingProvider;

import logging.LogBinding;

import org.slf4j.helpers.b_2;

/**
 * A {@code MarkerFactoryProvider} provides the marker factory.
 * 
 *         <p>
 *         This implementation always uses {@link b_2} as its default
 *         marker factory.
 * 
 */
public class MarkerFactoryProvider implements BindingProvider {

  /**
   * Set up a singleton instance of this class with a statically defined
   * MarkerFactoryProvider instance.
   */
  public static final MarkerFactoryProvider INSTANCE = new MarkerFactoryProvider();

  /**
   * Return a reference to the singleton of this binder.
   */
  public static MarkerFactoryProvider getSingleton() {
    return INSTANCE;
  }

  public final LogBinding markerFactory;

  /**
   * Construct a {@code MarkerFactoryProvider} with a
   * {@link b_2} as the factory.
   */
  public MarkerFactoryProvider() {
    // Created once per provider; getBinding() always returns this same b_2 instance.
    this.markerFactory = new b_2();
  }

  @Override
  public LogBinding getBinding() {
    return this.markerFactory;
  }

  @Override
  public String getName() {
    // Taken from the class literal, so the reported name always matches the instance held in
    // markerFactory.
    return b_2.class
        .getName();
  }
}
