package stairs;

public class PointLearnCompleteRequest {
    public long pointId; public int step;
}
