package ai.model;

public class WorksNotice {
}
