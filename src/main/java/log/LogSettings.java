/*
 * Holds logging display options and the set of priorities allowed to log, built either from a
 * Builder or from a LogAppConfig. Both paths turn one-letter level codes into integer priorities
 * through toPriorities, and the Builder also filters the result against VALID_PRIORITIES. Fields
 * are public and mutable, and the getters return them directly, including the live priority set.
 */
package log;

import app.util.CollectionUtils;

import com.brimemex.dls.marble.config.LogAppConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LogSettings {

    public static final int VERBOSE_PRIORITY = 2;
    public static final int DEBUG_PRIORITY = 3;
    public static final int INFO_PRIORITY = 4;
    public static final int WARN_PRIORITY = 5;
    public static final int ERROR_PRIORITY = 6;
    /**
     * Arrays.asList gives a fixed-size list, so add or remove on it throws
     * UnsupportedOperationException, while set can still replace an element.
     */
    public static final List<Integer> VALID_PRIORITIES = Arrays.asList(new Integer[]{
            VERBOSE_PRIORITY,
            DEBUG_PRIORITY,
            INFO_PRIORITY,
            WARN_PRIORITY,
            ERROR_PRIORITY,
    });

    public boolean showTime;
    public boolean showThreadInfo;
    public boolean showEnvInfo;
    /**
     * Starts as an empty set. The Builder constructor replaces it with the builder's own set, and
     * the config constructor adds to it.
     */
    public Set<Integer> loggablePriorities = new HashSet<>();
    public int methodCount;

    public LogSettings(Builder builder) {
        showTime = builder.showTime;
        showThreadInfo = builder.showThreadInfo;
        showEnvInfo = builder.showEnvInfo;
        methodCount = builder.methodCount;
        // The builder's set is assigned by reference, not copied. Levels added to the same Builder
        // after build() therefore change this LogSettings too, and two builds from one Builder
        // share one set.
        loggablePriorities = builder.loggablePriorities;
    }

    /**
     * A null config leaves every flag false, methodCount at 0 and the priority set empty.
     * toPriorities returns null for an input that CollectionUtils.isCollectionEmpty reports empty,
     * which is why the result is checked before addAll.
     */
    public LogSettings(LogAppConfig config) {
        if (config != null) {
            showTime = config.isShowTime();
            showEnvInfo = config.isShowEnvInfo();
            showThreadInfo = config.isShowThreadInfo();
            methodCount = config.getMethodCount();
            List<Integer> priorities = toPriorities(config.getLoggablePriorities());
            if (priorities != null) {
                loggablePriorities.addAll(priorities);
            }
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder{
        public boolean showTime = false;
        public boolean showEnvInfo = false;
        public boolean showThreadInfo = false;
        public int methodCount = 0;
        public Set<Integer> loggablePriorities = new HashSet<>();

        public LogSettings build () {
            return new LogSettings(this);
        }

        /**
         * Codes that are unknown or longer than one letter are dropped by toPriorities, and an
         * empty result returns the builder unchanged. Repeated codes collapse in the set, so
         * ["w","W","e"] adds only 5 and 6.
         */
        public Builder addPriorityLevels(List<String> priorityLevels) {
            List<Integer> priorities = toPriorities(priorityLevels);
            if (CollectionUtils.isCollectionEmpty(priorities)) {
                return this;
            }

            for (Integer priority : priorities) {
                if (VALID_PRIORITIES.contains(priority)) {
                    loggablePriorities.add(priority);
                }
            }
            return this;
        }

        /**
         * Wraps the varargs array with Arrays.asList and delegates, so
         * addPriorityLevelsArray("d","i") adds 3 and 4.
         */
        public Builder addPriorityLevelsArray(String... priorityLevels) {
            return addPriorityLevels(Arrays.asList(priorityLevels));
        }

        public Builder setMethodCount(int methodCount) {
            this.methodCount = methodCount;
            return this;
        }

        public Builder setShowEnvInfo(boolean show) {
            this.showEnvInfo = show;
            return this;
        }

        public Builder setShowThreadInfo(boolean show) {
            this.showThreadInfo = show;
            return this;
        }

        public Builder setShowTime(boolean show) {
            this.showTime = show;
            return this;
        }
    }

    public boolean isShowTime() {
        return showTime;
    }

    public boolean isShowThreadInfo() {
        return showThreadInfo;
    }

    public boolean isShowEnvInfo() {
        return showEnvInfo;
    }

    public int getMethodCount() {
        return methodCount;
    }

    /**
     * Returns the live set, so any change the caller makes to it alters these settings.
     */
    public Set<Integer> getLoggablePriorities() {
        return loggablePriorities;
    }

    /**
     * Maps each one-letter code, in either case, to its priority and skips strings of any other
     * length or letter, keeping input order and duplicates. For example, ["V","warn","e","x","e"]
     * gives [2,6,6]. A null element throws NullPointerException at length(). An input that
     * isCollectionEmpty reports empty returns null, but an empty list is returned when every
     * element is skipped.
     */
    public static List<Integer> toPriorities(List<String> priorityLevels) {
        if (CollectionUtils.isCollectionEmpty(priorityLevels)) {
            return null;
        }

        List<Integer> priorities = new ArrayList<>();
        for (String level : priorityLevels) {
            if (level.length() != 1) {
                continue;
            }

            switch (level.charAt(0)) {
                case 'v':
                case 'V':
                    priorities.add(VERBOSE_PRIORITY);
                    break;
                case 'd':
                case 'D':
                    priorities.add(DEBUG_PRIORITY);
                    break;
                case 'i':
                case 'I':
                    priorities.add(INFO_PRIORITY);
                    break;
                case 'w':
                case 'W':
                    priorities.add(WARN_PRIORITY);
                    break;
                case 'e':
                case 'E':
                    priorities.add(ERROR_PRIORITY);
                    break;
            }
        }
        return priorities;
    }
}
