package testvideo;

public class TestVideoInfo {
}
