package app.knowledge;

public class UgcArticleView {
}
