package app.favor;

public class FavorCancelAllRequest {
}
