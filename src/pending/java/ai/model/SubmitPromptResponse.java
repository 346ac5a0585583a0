package ai.model;

public class SubmitPromptResponse {
}
