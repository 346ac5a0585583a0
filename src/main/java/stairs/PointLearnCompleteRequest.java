package stairs;

public class PointLearnCompleteRequest {
}
