package app.chronology;

public class ChronologySearchItem {
}
