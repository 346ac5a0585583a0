/*
 * ViewModel with no fields or behaviour; $stable set to 0 marks it stable for Compose.
 */
package com.brimemex.dls.marble.moudle.question;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

@StabilityInferred(parameters = 1)
public final class QuestionViewModel2 extends ViewModel {
    public static final int $stable = 0;
}
