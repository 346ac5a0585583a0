package logging2;

import app.logging5.LoggerProvider;

import logging.LogSink;

/**
 * The service provider is in charge of instantiating and providing a factory
 * for loggers that use
 * <a href="http://developer.android.com/reference/android/util/Log.html">Log</a>
 * as their backend.
 */
public class LoggerServiceProvider implements LoggerProvider {

	/**
	 * Singleton instance of this class, exposed through {@link #getSingleton()}.
	 */
	public static final LoggerServiceProvider INSTANCE = new LoggerServiceProvider();

	/**
	 * The requested version of the SLF4J API.
	 */
	public static String requestedApiVersion = "1.6.99"; // !final

	/**
	 * The fully qualified class name for the logger factory class.
	 */
	public static final String loggerFactoryClassName = AndroidLoggerFactory.class
			.getName();

	/**
	 * Get the singleton instance of this service provider.
	 * 
	 * @return The singleton instance.
	 */
	public static LoggerServiceProvider getSingleton() {
		// Always the instance created when the class is initialised.
		return INSTANCE;
	}

	public final LogSink loggerFactory;

	/**
	 * Construct a {@link LoggerServiceProvider}, assigning a
	 * {@link AndroidLoggerFactory} as the {@code loggerFactory} implementation
	 * for instances of this service provider.
	 */
	public LoggerServiceProvider() {
		// Each provider builds its own factory, so a provider made with this public constructor
		// does not share cached loggers with INSTANCE.
		this.loggerFactory = new AndroidLoggerFactory();
	}

	@Override
	public LogSink getLogger() {
		return this.loggerFactory;
	}

	@Override
	public String getName() {
		// Reports the logger factory's class name, not this provider's.
		return loggerFactoryClassName;
	}
}
