package app.vote;

public class VoteRequest {
}
