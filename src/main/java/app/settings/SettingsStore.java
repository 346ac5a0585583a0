/*
 * Declares a boolean settings store with paired getters and setters for a check-in reminder and a
 * ladder-progress reminder, plus the key strings for both.
 */
package app.settings;

import app.annotation2.NonNull;

public interface SettingsStore {

    @NonNull
    String CHECK_IN_REMIND_KEY = "SETTING_CHECK_IN_REMIND_KEY";

    @NonNull
    String HEAVEN_LADDER_REMIND_KEY = "SETTING_HEAVEN_LADDER_REMIND_KEY";

    /**
     * Points at the single Defaults instance, whose keys are the same strings as the interface
     * constants.
     */
    @NonNull
    Defaults Companion = Defaults.INSTANCE;

    /**
     * 是否打开签到提醒
     */
    boolean isCheckInOpen();

    void setCheckInOpen(boolean open);

    /**
     * 是否打开天梯梯段进度提醒
     */
    boolean isHeavenLadderProgressOpen();

    void setHeavenLadderProgressOpen(boolean open);

    final class Defaults {
        @NonNull
        public static final String CHECK_IN_KEY = "SETTING_CHECK_IN_REMIND_KEY";

        @NonNull
        public static final String HEAVEN_LADDER_KEY = "SETTING_HEAVEN_LADDER_REMIND_KEY";

        public static final Defaults INSTANCE = new Defaults();
    }
}
