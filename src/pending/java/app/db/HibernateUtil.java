/*
 * Builds one Hibernate Configuration from the default configuration resource, and its
 * SessionFactory, when the class is first loaded, then hands out those same shared instances.
 */
package app.db;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

public class HibernateUtil {

    public static final SessionFactory sessionFactory;
    public static final Configuration configuration;


    static {
        try {
            // Create the SessionFactory from hibernate.cfg.xml
            configuration = new Configuration().configure();
            sessionFactory = configuration.buildSessionFactory();
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }


    public static Configuration getConfiguration() {
        return configuration;
    }

    public static SessionFactory getSessionFactory() {
        return sessionFactory;
    }

}
