package videosearch;

public class VideoSearchRequest {
}
