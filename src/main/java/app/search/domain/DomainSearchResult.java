package app.search.domain;

public class DomainSearchResult {
}
