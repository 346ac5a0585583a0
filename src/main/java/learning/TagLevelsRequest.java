package learning;

public class TagLevelsRequest {
}
