package app.monument.detail;

public class MonumentDetail {
}
