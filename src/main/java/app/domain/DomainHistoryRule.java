package app.domain;

public class DomainHistoryRule {
}
