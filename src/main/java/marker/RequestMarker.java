package marker;

public class RequestMarker {
}
