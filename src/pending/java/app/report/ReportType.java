package app.report;

public class ReportType {
}
