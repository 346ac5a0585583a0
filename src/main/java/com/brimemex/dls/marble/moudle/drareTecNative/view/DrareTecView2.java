/*
 * Declares an empty final class with no fields or methods.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.view;

public final class DrareTecView2 {
}
