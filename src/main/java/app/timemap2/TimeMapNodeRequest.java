package app.timemap2;

public class TimeMapNodeRequest {
}
