// Stand-in for Readium r2-shared 1.x (org.readium.r2.shared), which no registry serves: only the members this app
// uses.
package org.readium.r2.shared.opds;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IndirectAcquisition implements Serializable {
    private final String typeAcquisition;
    private final List<IndirectAcquisition> child = new ArrayList<>();

    public IndirectAcquisition(String typeAcquisition) {
        this.typeAcquisition = typeAcquisition;
    }

    public String getTypeAcquisition() { return typeAcquisition; }
    public List<IndirectAcquisition> getChild() { return child; }
}
