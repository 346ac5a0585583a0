package params;

public class UrgeRequestParam {
}
