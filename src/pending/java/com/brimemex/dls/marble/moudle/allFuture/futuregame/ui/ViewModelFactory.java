/*
 * A function with no arguments that returns a new GameDetailViewModel on each invoke;
 * GameDetailActivity passes its single INSTANCE to ItemUtils.lazy.
 */
package com.brimemex.dls.marble.moudle.allFuture.futuregame.ui;

import app.shared.core.lib.module.future.game.viewmodel.GameDetailViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactory extends Lambda implements Function0 {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    public ViewModelFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new GameDetailViewModel();
    }
}
