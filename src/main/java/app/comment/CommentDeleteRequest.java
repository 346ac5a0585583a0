package app.comment;

public class CommentDeleteRequest {
}
