package app.top100model;

public class Top100TimeItem {
}
