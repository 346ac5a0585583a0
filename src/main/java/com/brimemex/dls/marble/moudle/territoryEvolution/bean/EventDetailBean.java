/*
 * Pairs one event from a period's event list with its separately held detail object, so both
 * travel as one value. Both fields start null and change only through the setters, so callers of
 * getDetail or getEvent must handle either being absent.
 */
package com.brimemex.dls.marble.moudle.territoryEvolution.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;
import app.territory.EvolveEventDetailBean;

@StabilityInferred(parameters = 0)
public final class EventDetailBean {

    public static final int $stable = 8;
    @Nullable
    private EvolveEventDetailBean detail;
    @Nullable
    private PeriodEventInfoBean.EventListBean event;

    @Nullable
    public final EvolveEventDetailBean getDetail() {
        return this.detail;
    }

    @Nullable
    public final PeriodEventInfoBean.EventListBean getEvent() {
        return this.event;
    }

    public final void setDetail(@Nullable EvolveEventDetailBean evolveEventDetailBean) {
        this.detail = evolveEventDetailBean;
    }

    public final void setEvent(@Nullable PeriodEventInfoBean.EventListBean eventListBean) {
        this.event = eventListBean;
    }
}
