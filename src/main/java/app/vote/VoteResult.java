package app.vote;

public class VoteResult {
}
