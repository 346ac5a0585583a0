// Stand-in for the MSA (MIIT) device identifier SDK, which no registry serves: only the members this app calls.
// The vendor identifier service is not present here, so the device reports no support.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();

    void shutDown();
}
