package app.search.forum;

public class MultiPageSearchResult {
}
