package app.monument.detail;

public class MonumentRelatedItem {
}
