// Stand-in for Readium r2-shared 1.x (org.readium.r2.shared), which no registry serves: only the members this app
// uses.
package org.readium.r2.shared;

import java.io.Serializable;

/** Where in a resource a reader is. */
public class Locations implements Serializable {
    private String fragment;
    private Double progression;
    private Long position;

    public Locations() {
    }

    public Locations(String fragment, Double progression, Long position) {
        this.fragment = fragment;
        this.progression = progression;
        this.position = position;
    }

    public String getFragment() { return fragment; }
    public void setFragment(String fragment) { this.fragment = fragment; }
    public Double getProgression() { return progression; }
    public void setProgression(Double progression) { this.progression = progression; }
    public Long getPosition() { return position; }
    public void setPosition(Long position) { this.position = position; }
}
