/*
 * Pins by fetching the default AWT Toolkit, which loads it if needed; the given classloader
 * appears only in the log.
 */
package app.classloader.pin;

import java.awt.Toolkit;

/**
 * Pinner for the classloader of java.awt.EventQueue
 */
public class AwtEventQueuePinner extends ClassLoaderPinner {

	@Override
	public void pin(ClassLoader classLoader) {
		logger.debug("Pinning classloader for java.awt.EventQueue using " + classLoader);
		Toolkit toolkit = 	Toolkit.getDefaultToolkit();
	}

}
