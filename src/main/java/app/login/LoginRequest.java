package app.login;

public class LoginRequest {
}
