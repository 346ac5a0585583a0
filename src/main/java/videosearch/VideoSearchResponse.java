package videosearch;

public class VideoSearchResponse {
}
