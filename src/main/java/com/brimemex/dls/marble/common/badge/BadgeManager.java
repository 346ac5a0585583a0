/*
 * Caches one BadgeCounter per badge position and keeps it in step with BadgeRepository. Increase,
 * set and clear go to the repository first, and the repository's callback then updates the cached
 * counter and notifies that counter's observers with a BadgeChangeEvent. Observers register
 * through observeTypes or observeIntervals, which attach them to each position's counter, register
 * a repository callback whose count goes straight to the observer, and detach them when the
 * LifecycleOwner is destroyed. String badges are stored in the repository by name and mapped to
 * shifted positions that reuse the numeric setBadge and clearBadge path.
 */
package com.brimemex.dls.marble.common.badge;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.brimemex.dls.marble.common.badge.bean.BadgeStringBean;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Class used to handle the badges to be displayed
 *
 */
public class BadgeManager {
    /**
     * All badges cached
     */
    public final Map<Integer, BadgeCounter> badges = new HashMap<>();

    /**
     * Holder idiom: INSTANCE is built when InstanceHolder is first initialised, which the JVM does
     * once under its class-initialisation lock, so obtainInstance needs no locking of its own.
     */
    public static class InstanceHolder {
        /**
         * Singleton pattern for the class, using HOLDER
         */
        public static final BadgeManager INSTANCE = new BadgeManager(null);

        public static BadgeManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The holder calls this with a null marker, which is ignored before the no-arg constructor
     * runs. Both constructors are public, so other instances can exist, and each keeps its own
     * badges cache.
     */
    public BadgeManager(PrivateConstructorMarker marker) {
        this();
    }

    public BadgeManager() {
    }

    public static BadgeManager obtainInstance() {
        return InstanceHolder.getInstance();
    }

    /*标准角标系统*/
    public synchronized void increaseBadge(final BadgeUpdate update) {
        // The repository performs the increase, and the cache is touched only in its callback
        // through onIncrease, so the cached count follows the repository's reply rather than this
        // call.
        BadgeRepository badgeRepository = BadgeRepository.getInstance();
        badgeRepository.increase(update, new BadgeCallback<Boolean>() {
            @Override
            public void onResult(Boolean entity) {
                onIncrease(update, entity);
            }
        });
    }

    /**
     * Same flow as increaseBadge, but onSet replaces the cached count with update.getCount().
     */
    public synchronized void setBadge(final BadgeUpdate update) {
        BadgeRepository badgeRepository = BadgeRepository.getInstance();
        badgeRepository.set(update, new BadgeCallback<Boolean>() {
            @Override
            public void onResult(Boolean entity) {
                onSet(update, entity);
            }
        });
    }

    /**
     * Clears the slot in the repository, then onClear zeroes the cached counter and notifies its
     * observers with count 0.
     */
    public synchronized void clearBadge(final int slot) {
        BadgeRepository badgeRepository = BadgeRepository.getInstance();
        badgeRepository.clear(slot, new BadgeCallback<Boolean>() {
            @Override
            public void onResult(Boolean entity) {
                onClear(slot, entity);
            }
        });
    }

    /*字符串角标系统*/
    public synchronized void putStringBadge(BadgeStringBean bean) {
        // String badges are shifted by 196608, so position 5 is stored as 196613. The bean is
        // changed in place, so a bean already stored under its name keeps its shifted position.
        int absolutPosition = BadgeRepository.getInstance().getStringBadges().get(bean.name) == bean
                ? bean.position : bean.position + 196608;
        // The check compares by reference, so a different bean object under the same name is
        // shifted from its own position, for example 5 becomes 196613 again.
        bean.position = absolutPosition;
        BadgeRepository.getInstance().putStringBadge(bean.name, bean);

        // The string badge is written as count SINGLE_TYPE (1) at the shifted position with
        // display mode 0, through setBadge, so observers of that position see it like any numeric
        // badge.
        BadgeUpdate update = new BadgeUpdate();
        update.setCount(BadgeUpdate.SINGLE_TYPE);
        update.setType(absolutPosition);
        update.setDisplayMode(0);
        setBadge(update);
    }

    public synchronized void removeStringBadge(String name){
        // bean.position is already shifted, so clearBadge targets the same slot that
        // putStringBadge set. The position is read before the name entry is removed, and an
        // unknown name does nothing.
        if(BadgeRepository.getInstance().getStringBadges().containsKey(name)){
            BadgeStringBean bean = BadgeRepository.getInstance().getStringBadges().get(name);
            Objects.requireNonNull(bean);
            clearBadge(bean.position);
            BadgeRepository.getInstance().removeStringBadge(name);
        }
    }

    public int[] getPositions(){
        // Returns the shifted positions of the stored string badges in the map's value iteration
        // order; an empty map gives an empty array. Each pass re-reads values().toArray() to pick
        // element i.
        int[] array = new int[BadgeRepository.getInstance().getStringBadges().size()];
        for(int i=0;i<BadgeRepository.getInstance().getStringBadges().values().size();i++){
            BadgeStringBean bean = (BadgeStringBean) BadgeRepository.getInstance().getStringBadges().values().toArray()[i];
            array[i] = bean.position;
        }
        return array;
    }

    public Map<String,BadgeStringBean> getStringBadges(){
        return BadgeRepository.getInstance().getStringBadges();
    }

    /*内部逻辑实现*/
    public final void onIncrease(BadgeUpdate update, Boolean result) {
        // Adds update.getCount() to an existing counter and notifies with the new total, for
        // example a count of 3 plus 2 sends 5.
        BadgeCounter counter = badges.get(update.getType());
        if (counter == null) {
            counter = new BadgeCounter(0);
            badges.put(update.getType(), counter);
        } else {
            counter.count += update.getCount();
            counter.observable.notifyObservers(new BadgeChangeEvent(update.getType(), counter.count));
        }
    }

    public final void onSet(BadgeUpdate update, Boolean result) {
        // Replaces an existing counter's value with the update's count and notifies observers with
        // that count.
        BadgeCounter counter = badges.get(update.getType());
        if (counter == null) {
            counter = new BadgeCounter(0);
            badges.put(update.getType(), counter);
        } else {
            counter.count = update.getCount();
            counter.observable.notifyObservers(new BadgeChangeEvent(update.getType(), update.getCount()));
        }
    }

    public final void onClear(int slot, Boolean result) {
        // Zeroes an existing counter for the slot and notifies its observers with count 0.
        BadgeCounter counter = badges.get(slot);
        if (counter == null) {
            counter = new BadgeCounter(0);
            badges.put(slot, counter);
        } else {
            counter.count = 0;
            counter.observable.notifyObservers(new BadgeChangeEvent(slot, 0));
        }
    }

    /**
     * The lifecycle hook detaches the observer on destroy. Intervals are inclusive at both ends,
     * so 3..5 covers positions 3, 4 and 5. For each position, a zero counter is created if
     * missing, the observer is attached, and a repository callback writes the reported count into
     * the counter and hands it to the observer. It iterates mTypeIntervalList, which the int-based
     * BadgeObserver constructors leave null.
     */
    public synchronized void observeIntervals(@NonNull LifecycleOwner lifecycle, final BadgeObserver observer) {
        lifecycle.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NotNull LifecycleOwner owner) {
                unobserve(observer);
            }
        });

        for (BadgeRepository.BadgeInterval interval : observer.mTypeIntervalList) {
            for (int i = interval.getStart(); i <= interval.getEnd(); i++) {
                if (!badges.containsKey(i)) {
                    badges.put(i, new BadgeCounter(0));
                }
                BadgeCounter counter = badges.get(i);
                if (counter == null) {
                    continue;
                }
                counter.observable.addObserver(observer);
                final int position = i;
                BadgeRepository.getInstance().observe(i, new BadgeCallback<Integer>() {
                    @Override
                    public void onResult(Integer entity) {
                        applyIntervalCount(counter, observer, position, entity);
                    }
                });
            }
        }
    }

    /**
     * Same steps as observeIntervals, but over observer.types, which the interval constructor
     * leaves null.
     */
    public synchronized void observeTypes(@NonNull LifecycleOwner lifecycle, final BadgeObserver surprise) {
        lifecycle.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NotNull LifecycleOwner owner) {
                unobserve(surprise);
            }
        });
        for (int type : surprise.types) {
            if (!badges.containsKey(type)) {
                badges.put(type, new BadgeCounter(0));
            }
            BadgeCounter counter = badges.get(type);
            if (counter == null) {
                continue;
            }
            counter.observable.addObserver(surprise);
            final int position = type;
            BadgeRepository.getInstance().observe(type, new BadgeCallback<Integer>() {
                @Override
                public void onResult(Integer entity) {
                    applyTypeCount(counter, surprise, position, entity);
                }
            });
        }
    }

    /**
     * Picks the branch by whether mTypeIntervalList is set, matching how the observer was built.
     * Only positions already cached are touched, and their counters stay in badges after the
     * observer is detached.
     */
    public synchronized void unobserve(final BadgeObserver observer) {
        if (observer.mTypeIntervalList != null) {
            /*If you listen to several intervals*/
            for (BadgeRepository.BadgeInterval interval : observer.mTypeIntervalList) {
                for (int i = interval.getStart(); i <= interval.getEnd(); i++) {
                    if (badges.containsKey(i)) {
                        BadgeCounter counter = badges.get(i);
                        Objects.requireNonNull(counter).observable.deleteObserver(observer);
                    }
                }
            }
        } else {
            /*If you listen to several positions*/
            for (int position : observer.types) {
                if (badges.containsKey(position)) {
                    BadgeCounter counter = badges.get(position);
                    Objects.requireNonNull(counter).observable.deleteObserver(observer);
                }
            }
        }
    }

    /**
     * Writes the repository's count into the cached counter and notifies only this observer,
     * passing a null Observable. A null count throws on unboxing.
     */
    public static void applyTypeCount(BadgeCounter counter, BadgeObserver surprise, int position, Integer count) {
        counter.count = count;
        surprise.update(null, new BadgeChangeEvent(position, count));
    }

    /**
     * Identical to applyTypeCount and used by the interval path.
     */
    public static void applyIntervalCount(BadgeCounter counter, BadgeObserver surprise, int position, Integer count) {
        counter.count = count;
        surprise.update(null, new BadgeChangeEvent(position, count));
    }

}
