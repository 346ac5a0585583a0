/*
 * Source-retained int constants for the two time map view types, territory and line.
 */
package com.brimemex.dls.marble.moudle.timemap.timemap.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TimeMapViewType {
    int TERRITORY = 0;
    int LINE  = 1;
}
