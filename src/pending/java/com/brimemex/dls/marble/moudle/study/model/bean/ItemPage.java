package com.brimemex.dls.marble.moudle.study.model.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

/**
 * One page of course items. hasNext is an Integer flag that starts at 0, and nextPageParam starts
 * at "".
 */
@StabilityInferred(parameters = 0)
public final class ItemPage {
    public static final int $stable = 8;
    @lr0.l_2
    private Integer hasNext = 0;
    /**
     * Unlike the other fields, list has no initializer and stays null until setList.
     */
    @lr0.l_2
    private List<StudyCourseItem> list;
    @lr0.l_2
    private String nextPageParam = "";

    @lr0.l_2
    public final Integer getHasNext() {
        return this.hasNext;
    }

    @lr0.l_2
    public final List<StudyCourseItem> getList() {
        return this.list;
    }

    @lr0.l_2
    public final String getNextPageParam() {
        return this.nextPageParam;
    }

    public final void setHasNext(@lr0.l_2 Integer num) {
        this.hasNext = num;
    }

    public final void setList(@lr0.l_2 List<StudyCourseItem> list) {
        this.list = list;
    }

    public final void setNextPageParam(@lr0.l_2 String str) {
        this.nextPageParam = str;
    }
}
