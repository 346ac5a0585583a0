/*
 * Creates a ScratchcardState that survives recomposition and saved-state restoration, then
 * refreshes its unsaved dependencies on every call. The state comes from rememberSaveable with the
 * class's Saver and is built by createScratchcardState the first time. The coroutine scope comes
 * from a remembered canceller, so it lives as long as the call site stays in the composition. The
 * threshold and scratch-start lambdas are reassigned on each pass, so the state follows the latest
 * arguments.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.scratchcard;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.graphics.d5_2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import app.annotation2.NonNullValue;
import app.annotation2.NullableValue;

public final class ScratchcardStateKt {

  /**
   * Remembers a saveable {@link ScratchcardState} and binds it to the composition's coroutine
   * scope, a graphics layer and the given lambdas. Parameters flagged in {@code defaults} fall back
   * to a threshold of 0.2 and to scratching always being enabled.
   */
  @Composable
  @NonNullValue
  public static final ScratchcardState rememberScratchcardState(
      @NullableValue Function0<Float> clearThreshold,
      @NullableValue Function0<Boolean> onScratchStart,
      @NullableValue Composer composer,
      int changed,
      int defaults) {
    composer.G(-1465095518);
    // Bit 1 of defaults marks clearThreshold as omitted and bit 2 marks onScratchStart, so
    // defaults = 3 replaces both. Each fallback lambda is remembered, so recomposition reuses one
    // instance.
    if ((defaults & 1) != 0) {
      composer.G(-1801597348);
      Object remembered = composer.rememberedValue();
      // The empty marker means this slot has never been written, which is the case on the first
      // composition.
      if (remembered == Composer.Companion.getEmpty()) {
        remembered = (Function0<Float>) () -> getScratchThreshold();
        composer.updateRememberedValue(remembered);
      }
      clearThreshold = (Function0) remembered;
      composer.C();
    }
    if ((defaults & 2) != 0) {
      composer.G(-1801593508);
      Object remembered = composer.rememberedValue();
      if (remembered == Composer.Companion.getEmpty()) {
        remembered = (Function0<Boolean>) () -> isScratchEnabled();
        composer.updateRememberedValue(remembered);
      }
      onScratchStart = (Function0) remembered;
      composer.C();
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-1465095518, changed, -1,
          "com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.scratchcard.rememberScratchcardState (ScratchcardState.kt:36)");
    }
    // With no inputs, argument changes never reset the saved state; only first creation or the
    // saver supplies it.
    Object[] inputs = new Object[0];
    Saver saver = ScratchcardState.Companion.getSaver();
    composer.G(-1801590538);
    Object remembered = composer.rememberedValue();
    Composer.Companion companion = Composer.Companion;
    if (remembered == companion.getEmpty()) {
      remembered = (Function0<ScratchcardState>) () -> createScratchcardState();
      composer.updateRememberedValue(remembered);
    }
    Function0 init = (Function0) remembered;
    composer.C();
    ScratchcardState scratchcardState =
        (ScratchcardState) RememberSaveableKt.rememberSaveable(inputs, saver, null, init, composer, 3072, 4);
    // The canceller is remembered, so one scope is reused. It cancels that scope when the call
    // leaves the composition, as rememberCoroutineScope does.
    Object scopeCanceller = composer.rememberedValue();
    if (scopeCanceller == companion.getEmpty()) {
      CoroutineScope coroutineScope =
          EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
      CompositionScopedCoroutineScopeCanceller canceller =
          new CompositionScopedCoroutineScopeCanceller(coroutineScope);
      composer.updateRememberedValue(canceller);
      scopeCanceller = canceller;
    }
    // These setters run on every call, not only on creation, so the state gets the latest scope
    // and lambdas.
    scratchcardState.setCoroutineScope(
        ((CompositionScopedCoroutineScopeCanceller) scopeCanceller).getCoroutineScope());
    scratchcardState.setGraphicsLayer(d5_2.c(composer, 0));
    scratchcardState.setClearThreshold(clearThreshold);
    scratchcardState.setOnScratchStart(onScratchStart);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    composer.C();
    return scratchcardState;
  }

  /** Default clear threshold (20%). */
  public static final float getScratchThreshold() {
    return 0.2F;
  }

  /**
   * Fallback for onScratchStart when bit 2 of defaults is set.
   */
  public static final boolean isScratchEnabled() {
    return true;
  }

  /**
   * Used only as the first-time initializer passed to rememberSaveable.
   */
  public static final ScratchcardState createScratchcardState() {
    return new ScratchcardState(false, 1, null);
  }
}
