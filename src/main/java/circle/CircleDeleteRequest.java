package circle;

public class CircleDeleteRequest {
}
