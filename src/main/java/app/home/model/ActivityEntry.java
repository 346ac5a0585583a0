/*
 * Holds one entry of the home content's hot list, with Lombok getters and setters.
 */
package app.home.model;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@StabilityInferred(parameters = 0)
public final class ActivityEntry {

    @Nullable
    private Boolean activity = false;

    @Nullable
    private Integer activityId = 0;

    @Nullable
    private Boolean hot = false;

    @Nullable
    private String text = "";
}
