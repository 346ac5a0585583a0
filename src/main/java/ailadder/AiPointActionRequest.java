package ailadder;

public class AiPointActionRequest {
}
