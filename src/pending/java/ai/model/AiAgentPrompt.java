package ai.model;

public class AiAgentPrompt {
}
