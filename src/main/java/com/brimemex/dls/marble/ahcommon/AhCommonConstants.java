/*
 * Declares an empty final class with no constants or methods.
 */
package com.brimemex.dls.marble.ahcommon;

public final class AhCommonConstants {
}
