package app.media;

public class MediaSearchRequest {
}
