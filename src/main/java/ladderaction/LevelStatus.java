package ladderaction;

public class LevelStatus {
}
