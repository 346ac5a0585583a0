// Stand-in for Readium r2-shared 1.x (org.readium.r2.shared), which no registry serves: only the members this app
// uses.
package org.readium.r2.shared;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Publication implements Serializable {
    private Metadata metadata = new Metadata();
    private List<Link> readingOrder = new ArrayList<>();
    private List<Link> tableOfContents = new ArrayList<>();

    public Metadata getMetadata() { return metadata; }
    public void setMetadata(Metadata metadata) { this.metadata = metadata; }
    public List<Link> getReadingOrder() { return readingOrder; }
    public void setReadingOrder(List<Link> readingOrder) { this.readingOrder = readingOrder; }
    public List<Link> getTableOfContents() { return tableOfContents; }
    public void setTableOfContents(List<Link> tableOfContents) { this.tableOfContents = tableOfContents; }
}
