/*
 * Packages a play-item click as a no-argument Kotlin function. The constructor captures a view
 * model, an audiobook item, a click callback and two state holders, and invoke passes them
 * unchanged to UiElementsKt.playItemClick.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose;

import androidx.compose.runtime.u5_2;

import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult;
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UiElementsThunk
implements Function0 {
    public final AudioPlayViewModel player;
    public final AudioBookResult.Items item;
    public final Function1 onClick;
    public final u5_2 stateFirst;
    public final u5_2 stateSecond;

    public UiElementsThunk(  AudioPlayViewModel player,   AudioBookResult.Items item,   Function1 onClick,   u5_2 firstState,   u5_2 secondState) {
        this.player = player;
        this.item = item;
        this.onClick = onClick;
        this.stateFirst = firstState;
        this.stateSecond = secondState;
    }

    @Override
    public final Object invoke() {
        // Each call runs playItemClick again with the same captured values and returns whatever it
        // returns.
        return UiElementsKt.playItemClick(this.player, this.item, this.onClick, this.stateFirst, this.stateSecond);
    }
}
