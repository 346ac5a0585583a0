package app.usercontent;

public class UserCommentDeleteResult {
}
