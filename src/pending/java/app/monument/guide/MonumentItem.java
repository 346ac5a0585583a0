package app.monument.guide;

public class MonumentItem {
}
