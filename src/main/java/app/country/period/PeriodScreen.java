package app.country.period;

public class PeriodScreen {
}
