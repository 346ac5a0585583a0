/*
 * Exposes a handler container over JMX with its construction time and the child handlers of class
 * d_2.
 */
package app.jmx2;

import org.eclipse.jetty.jmx.ObjectMBean;
import org.eclipse.jetty.server.handler.d_2;

import server.Container;
import server.Handler;

/** 
 * The MBean for a handler container.
 */
public class ServerMBean extends ObjectMBean
{
    public final Container server;
    public final long startTime;

    public ServerMBean(Object managedObject)
    {
        super(managedObject);
        // Records the moment this bean was constructed, which getStartTime returns unchanged.
        this.startTime = System.currentTimeMillis();
        // The cast throws ClassCastException when the managed object is not a Container.
        this.server = (Container)managedObject;
    }
    
    public Handler[] getHandlers()
    {
        // Asks the container for child handlers by the d_2 class on each call.
        return server.getChildHandlersByClass(d_2.class);
    }
    
    public long getStartTime()
    {
        return startTime;
    }

}
