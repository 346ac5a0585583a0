/*
 * Describes one navigation entry: its icon, name and link, an optional badge or animation, and
 * module and version numbers.
 */
package app.home.model;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@StabilityInferred(parameters = 0)
public final class NavItem {

    @Nullable
    private String animation = "";

    @Nullable
    private String badge = "";

    @Nullable
    private String icon = "";

    /**
     * linkUrl, module and name have no default and stay null until set.
     */
    @Nullable
    private String linkUrl;

    @Nullable
    private Integer module;

    @Nullable
    private String name;

    @Nullable
    private Integer version = 0;

    public String getIcon() {
        return icon;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getName() {
        return name;
    }
}
