package app.award;

public class UserActionResult {
}
