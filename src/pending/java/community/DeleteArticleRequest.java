package community;

public class DeleteArticleRequest {
}
