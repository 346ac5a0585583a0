package app.comment;

public class CommentDeleteResult {
}
