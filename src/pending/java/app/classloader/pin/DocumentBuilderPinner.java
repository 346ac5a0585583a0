/*
 * Pins by creating a DocumentBuilderFactory and one DocumentBuilder from it; any failure while
 * building is logged as an error and swallowed.
 */
package app.classloader.pin;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Pinner for the classloader of javax.xml.parsers.DocumentBuilderFactory
 */
public class DocumentBuilderPinner extends ClassLoaderPinner {

	@Override
	public void pin(ClassLoader classLoader) {
		DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
		try {
			factory.newDocumentBuilder();
		} catch (Exception e) {
			logger.error(e);
		}
	}

}
