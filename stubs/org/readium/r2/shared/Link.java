// Stand-in for Readium r2-shared 1.x (org.readium.r2.shared), which no registry serves: only the members this app
// uses.
package org.readium.r2.shared;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A link in a publication: a resource of the reading order or an entry of the table of contents. */
public class Link implements Serializable {
    private String href;
    private String title;
    private List<Link> children = new ArrayList<>();

    public String getHref() { return href; }
    public void setHref(String href) { this.href = href; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public List<Link> getChildren() { return children; }
    public void setChildren(List<Link> children) { this.children = children; }
}
