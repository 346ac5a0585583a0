package app.report;

public class ReportRequest {
}
