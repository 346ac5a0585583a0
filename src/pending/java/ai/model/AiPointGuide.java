package ai.model;

public class AiPointGuide {
}
