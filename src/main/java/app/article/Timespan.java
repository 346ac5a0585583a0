/*
 * Interface exposing a span's start and end years as strings rather than numbers.
 */
package app.article;

public interface Timespan {
    String getStartYear();

    String getEndYear();
}
