/*
 * Pins by calling ImageIO.getUseCache, which loads and initializes ImageIO; the given classloader
 * appears in the log.
 */
package app.classloader.pin;

import javax.imageio.ImageIO;

/**
 * Pinner for the classloader of sun.awt.AppContext
 */
public class AppContextPinner extends ClassLoaderPinner {

	@Override
	public void pin(ClassLoader classLoader) {
		logger.debug("Pinning classloader for AppContext.getContext() with " + classLoader);
		ImageIO.getUseCache();
	}

}
