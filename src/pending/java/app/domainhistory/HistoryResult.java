package app.domainhistory;

public class HistoryResult {
}
