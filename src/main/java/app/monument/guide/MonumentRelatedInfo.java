package app.monument.guide;

public class MonumentRelatedInfo {
}
