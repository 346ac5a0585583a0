package app.domainhistory;

public class FilterItem {
}
