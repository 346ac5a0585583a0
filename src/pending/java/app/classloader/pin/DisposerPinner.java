/*
 * Loads and initializes sun.java2d.Disposer through the given classloader; a missing class is
 * logged as a warning, not thrown.
 */
package app.classloader.pin;

/**
 * Pinner for the classloader of sun.java2d.Disposer
 */
public class DisposerPinner extends ClassLoaderPinner {

	@Override
	public void pin(ClassLoader classLoader) {
		try {
			Class.forName("sun.java2d.Disposer", true, classLoader);
		} catch (ClassNotFoundException e) {
			logger.warn(e);
		}
	}

}
