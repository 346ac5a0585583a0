package app.painting.recommend;

public class RecommendPaintings {
}
