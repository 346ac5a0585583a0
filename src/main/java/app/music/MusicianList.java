package app.music;

public class MusicianList {
}
