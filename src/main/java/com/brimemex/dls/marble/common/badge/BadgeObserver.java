/*
 * Sums badge counts across the positions it watches and reports the total. Each BadgeChangeEvent
 * replaces the latest count for its position, whatever path delivered it, and the abstract
 * update(Integer) receives the sum.
 */
package com.brimemex.dls.marble.common.badge;

import android.util.SparseIntArray;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 角标监听者抽象类，用于监听角标变化，两种情况：
 * <br>
 * 1.监听一个或多个类型的角标总和
 * <br>
 * 2.监听一个或多个区间范围内的角标总和
 * <br>
 *
 */
public abstract class BadgeObserver implements Observer {

    private final SparseIntArray sparseIntArray;
    List<BadgeRepository.BadgeInterval> mTypeIntervalList;
    int[] types;

    public BadgeObserver(List<BadgeRepository.BadgeInterval> typeIntervalList) {
        this.mTypeIntervalList = typeIntervalList;
        sparseIntArray = new SparseIntArray();
    }

    public BadgeObserver(int[] types) {
        this.types = types;
        sparseIntArray = new SparseIntArray();
    }

    public BadgeObserver(int specificCode) {
        this.types = new int[]{specificCode};
        sparseIntArray = new SparseIntArray();
    }

    /**
     * 监听的角标数量发生改变时触发
     *
     * @param badgeTotal 总角标数量
     */
    public abstract void update(Integer badgeTotal);

    /**
     * Locking on this serialises events from counters and repository callbacks. For example, after
     * position 3 reports 2 and position 4 reports 5 the total is 7, and a later 0 for position 3
     * gives 5.
     */
    @Override
    public void update(Observable o, Object arg) {
        synchronized (this) {
            BadgeChangeEvent event = (BadgeChangeEvent) arg;
            sparseIntArray.put(event.position, event.count);
            int total = 0;
            for (int i = 0, size = sparseIntArray.size(); i < size; i++) {
                total = total + sparseIntArray.valueAt(i);
            }
            this.update(total);
        }
    }


}
