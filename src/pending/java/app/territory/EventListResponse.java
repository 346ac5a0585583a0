package app.territory;

public class EventListResponse {
}
