package app.vote;

/**
 * A vote cast on a post's vote: the vote, the post it belongs to and the index of the chosen
 * option.
 */
public class VoteRequest {
    public String voteId;
    public String postId;
    public int optionIndex;

    public VoteRequest(String voteId, String postId, int optionIndex) {
        this.voteId = voteId;
        this.postId = postId;
        this.optionIndex = optionIndex;
    }
}
