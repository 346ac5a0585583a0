package app.music;

public class MusicPeriod {
}
