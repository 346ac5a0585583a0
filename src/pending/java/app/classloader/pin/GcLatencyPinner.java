package app.classloader.pin;

/**
 * Pinner that requests a garbage collection latency through sun.misc.GC
 */
public class GcLatencyPinner extends ClassLoaderPinner {

	@Override
	public void pin(ClassLoader classLoader) {
		// Looked up reflectively, so a JVM without sun.misc.GC only logs a warning.
		try {
			// The argument equals Long.MAX_VALUE - 1.
			Class.forName("sun.misc.GC").getMethod("requestLatency", long.class).invoke(null, 9223372036854775806L);
		} catch (ClassNotFoundException e) {
			logger.warn(e);
		} catch (Exception e) {
			logger.error(e);
		}
		
	}

}
