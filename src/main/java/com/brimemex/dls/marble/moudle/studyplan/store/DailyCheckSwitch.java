/*
 * A contract for reading and writing a daily-checked flag, plus a string key and a false default.
 * The key and the default are declared twice, once on the interface and once in the singleton
 * Companion. The two copies must be kept equal when changed.
 */
package com.brimemex.dls.marble.moudle.studyplan.store;

import org.jetbrains.annotations.NotNull;

public interface DailyCheckSwitch {

    boolean DEFAULT_DAILY_SWITCHER = false;

    @NotNull
    String KEY_DAILY_SWITCHER = "KEY_DAILY_SWITCHER";

    public static final class Companion {

        public static final boolean DEFAULT_DAILY_SWITCHER = false;

        @NotNull
        public static final String KEY_DAILY_SWITCHER = "KEY_DAILY_SWITCHER";

        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }

    }

    boolean isDailyChecked();

    void setDailyChecked(boolean isChecked);

    @NotNull
    public static final Companion Companion = DailyCheckSwitch.Companion.$$INSTANCE;

}
