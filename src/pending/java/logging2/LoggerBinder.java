package logging2;

import app.logging5.DiagnosticContext;

import org.slf4j.helpers.f_2;

/**
 * Provides the diagnostic context implementation {@link f_2} and its class
 * name.
 */
public class LoggerBinder {

  /**
   * Set up a singleton instance of this class with a statically defined
   * LoggerBinder instance.
   */
  public static final LoggerBinder INSTANCE = new LoggerBinder();

  /**
   * Return a reference to the singleton of this binder.
   */
  public static final LoggerBinder getSingleton() {
    return INSTANCE;
  }

  public DiagnosticContext createMarkerFactory() {
    // Returns a new f_2 on every call; nothing is cached here.
    return new f_2();
  }

  public String getMarkerFactoryClassName() {
    // Taken from the class literal, so it always matches the class that createMarkerFactory
    // instantiates.
    return f_2.class
        .getName();
  }
}
