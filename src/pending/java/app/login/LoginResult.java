package app.login;

public class LoginResult {
}
