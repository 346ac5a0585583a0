/*
 * Holds one dated history record with its date parts, text, images and link, exposed through
 * Lombok getters and setters.
 */
package app.home.model;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@StabilityInferred(parameters = 0)
public final class HistoryItem {

    /**
     * Every field here starts null and has no default, so each reader must handle absent values.
     */
    @Nullable
    private String articleId;

    @Nullable
    private String beforeYear;

    @Nullable
    private String day;

    @Nullable
    private String description;

    /**
     * historyDate, order and rank are typed Object, so callers must check the runtime type before
     * use.
     */
    @Nullable
    private Object historyDate;

    @Nullable
    private String imageUrl;

    @Nullable
    private String linkUrl;

    @Nullable
    private String location;

    @Nullable
    private String logo;

    @Nullable
    private String lunarDate;

    @Nullable
    private String month;

    @Nullable
    private Object order;

    @Nullable
    private Object rank;

    @Nullable
    private String title;

    @Nullable
    private String topImageUrl;

    @Nullable
    private String week;

    @Nullable
    private Integer year;

}
