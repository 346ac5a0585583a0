package app.domainhistory;

public class HistoryItem {
}
