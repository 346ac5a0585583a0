package app.music;

public class MusicianDetail {
}
