/*
 * Declares a final class in the stairs ui package with no fields or methods.
 */
package com.brimemex.dls.marble.moudle.stairs.ui;

public final class StairMedalHelper {
}
