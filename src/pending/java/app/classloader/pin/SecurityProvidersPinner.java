package app.classloader.pin;

/**
 * Pinner for the classloader of java.security.Security
 */
public class SecurityProvidersPinner extends ClassLoaderPinner {

	@Override
	public void pin(ClassLoader classLoader) {
		// Called for the side effect of loading the provider list; the returned array is
		// discarded.
		java.security.Security.getProviders();
	}

}
