package app.music;

public class MusicianSortRequest {
}
