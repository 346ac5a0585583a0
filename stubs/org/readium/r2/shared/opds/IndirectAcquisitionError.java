// Stand-in for Readium r2-shared 1.x (org.readium.r2.shared), which no registry serves: only the members this app
// uses.
package org.readium.r2.shared.opds;

public enum IndirectAcquisitionError {
    InvalidIndirectAcquisition
}
