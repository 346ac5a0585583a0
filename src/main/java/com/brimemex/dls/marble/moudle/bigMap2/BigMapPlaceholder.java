/*
 * An empty final class with no fields, methods or behavior.
 */
package com.brimemex.dls.marble.moudle.bigMap2;

public final class BigMapPlaceholder {

}
