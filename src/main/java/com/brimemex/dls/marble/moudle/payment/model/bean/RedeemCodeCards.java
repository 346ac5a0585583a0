/*
 * Extends RedeemCode with a nullable list of cards, so one object carries both the code fields and
 * the cards attached to it.
 */
package com.brimemex.dls.marble.moudle.payment.model.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class RedeemCodeCards extends RedeemCode {
    public static final int $stable = 8;
    @Nullable
    private List<? extends RedeemCodeListResult.RedeemResult.Cards> cards;

    /**
     * Returns the same list reference given to setCards, cast from the wildcard type; null until
     * set.
     */
    @Nullable
    public final List<RedeemCodeListResult.RedeemResult.Cards> getCards() {
        return (List<RedeemCodeListResult.RedeemResult.Cards>) this.cards;
    }

    public final void setCards(@Nullable List<? extends RedeemCodeListResult.RedeemResult.Cards> list) {
        this.cards = list;
    }
}
