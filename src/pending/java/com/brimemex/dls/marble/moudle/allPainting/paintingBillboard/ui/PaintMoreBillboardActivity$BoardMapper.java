package com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.ui;

import app.main.core.base.module.util.ItemUtils;
import app.main.core.base.module.widget.board.data.BoardData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless mapper from BoardData to board items, shared through INSTANCE.
 */
public final class PaintMoreBillboardActivity$BoardMapper extends Lambda implements Function1 {
    public static final PaintMoreBillboardActivity$BoardMapper INSTANCE = new PaintMoreBillboardActivity$BoardMapper();

    public PaintMoreBillboardActivity$BoardMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Any other input type throws ClassCastException.
        BoardData boardData = (BoardData) o;
        return ItemUtils.toBoardItem(boardData);
    }
}
