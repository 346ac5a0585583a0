// Stand-in for the MSA (MIIT) device identifier SDK, which no registry serves: only the members this app calls.
// The vendor identifier service is not present here, so the device reports no support.
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
