package app.domainhistory;

public class HistoryListRequest {
}
