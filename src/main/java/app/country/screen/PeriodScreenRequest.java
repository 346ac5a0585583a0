package app.country.screen;

public class PeriodScreenRequest {
}
