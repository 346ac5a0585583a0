package app.domainhistory;

public class HistoryRequest {
}
