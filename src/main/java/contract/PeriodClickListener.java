package contract;

/**
 * A tap on one period of the painting period chart, by the period's id.
 */
public interface PeriodClickListener {
    void onPeriodSelected(String id);
}
