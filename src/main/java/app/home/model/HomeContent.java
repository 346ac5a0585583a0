/*
 * Groups the home screen's hot activity entries and navigation items. Both lists start null.
 */
package app.home.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import app.annotation2.Nullable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@StabilityInferred(parameters = 0)
public final class HomeContent {

    @Nullable
    private List<ActivityEntry> hot;

    @Nullable
    private List<NavItem> nav;

    /**
     * Written by hand, so Lombok skips getNav.
     */
    public List<NavItem> getNav() {
        return nav;
    }
}
