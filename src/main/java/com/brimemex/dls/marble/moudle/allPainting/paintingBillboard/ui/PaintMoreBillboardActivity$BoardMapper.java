/*
 * Adapts Top100Mapper.toBoardBean to a one-argument Kotlin function: invoke casts its argument to
 * Top100Item and returns whatever the mapper builds from it, and INSTANCE is the object the
 * billboard activity hands to its Top100ListLoader.
 */
package com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.ui;

import app.top100.Top100Mapper;
import com.brimemex.dls.marble.moudle.top100.home.bean.Top100Item;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless mapper from Top100Item to board items, shared through INSTANCE.
 */
public final class PaintMoreBillboardActivity$BoardMapper extends Lambda implements Function1 {
    public static final PaintMoreBillboardActivity$BoardMapper INSTANCE = new PaintMoreBillboardActivity$BoardMapper();

    public PaintMoreBillboardActivity$BoardMapper() {
        // The 1 passed to Lambda is the function's arity, matching the single argument invoke
        // takes.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Any argument that is not a Top100Item fails here with ClassCastException.
        Top100Item boardData = (Top100Item) o;
        return Top100Mapper.toBoardBean(boardData);
    }
}
