package app.favor;

public class FavorCancelRequest {
}
