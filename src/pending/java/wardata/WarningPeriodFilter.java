package wardata;

public class WarningPeriodFilter {
}
