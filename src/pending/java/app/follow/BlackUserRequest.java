package app.follow;

public class BlackUserRequest {
}
