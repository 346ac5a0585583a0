package api3;

public class CreationPage {
}
