package app.domainhistory;

public class HistoryResponse<T> {
}
