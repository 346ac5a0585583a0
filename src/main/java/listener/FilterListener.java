package listener;

/** Told by a filter panel when its choices are confirmed, reset or changed. */
public interface FilterListener {
    void onConfirmClick();

    void onResetClick();

    void onFilterChanged();
}
