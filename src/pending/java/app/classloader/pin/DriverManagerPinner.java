/*
 * Pins by listing JDBC drivers, which initializes DriverManager; the given classloader appears in
 * the debug log.
 */
package app.classloader.pin;

import java.sql.DriverManager;

/**
 * Pinner for the classloader of java.sql.DriverManager
 */
public class DriverManagerPinner extends ClassLoaderPinner {

	@Override
	public void pin(ClassLoader classLoader) {
		logger.debug("Pinning DriverManager classloader with " + classLoader);
		DriverManager.getDrivers();
	}

}
