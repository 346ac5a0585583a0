// Stand-in for Cling (org.fourthline.cling), which no registry serves: only the members this app uses.
package org.fourthline.cling.model.meta;

/** A UPnP device, with its identity, own type and service type as type parameters. */
public abstract class Device<DI, D extends Device, S> {
    private final DeviceDetails details;

    protected Device(DeviceDetails details) {
        this.details = details;
    }

    public DeviceDetails getDetails() {
        return details;
    }
}
