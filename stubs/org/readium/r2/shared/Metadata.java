// Stand-in for Readium r2-shared 1.x (org.readium.r2.shared), which no registry serves: only the members this app
// uses.
package org.readium.r2.shared;

import java.io.Serializable;

public class Metadata implements Serializable {
    private String title = "";

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
