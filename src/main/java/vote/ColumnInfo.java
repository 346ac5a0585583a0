package vote;

/**
 * The vote a post carries (the post's "vote" field); the post's vote card binds it to its vote
 * widget.
 */
public class ColumnInfo {
}
