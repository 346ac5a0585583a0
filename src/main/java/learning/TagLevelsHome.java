package learning;

public class TagLevelsHome {
}
