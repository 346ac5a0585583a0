package app.painting.artist;

public class PaintingArtist {
}
