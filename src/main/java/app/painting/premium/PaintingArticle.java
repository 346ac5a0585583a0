package app.painting.premium;

public class PaintingArticle {
}
