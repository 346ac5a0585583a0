/*
 * Declares a final class with no fields or methods.
 */
package com.brimemex.dls.marble.moudle.aiLadder.ui;

public final class AILadderUiHelper {
}
