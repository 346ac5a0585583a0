package app.top100;

public class BoardDetailRequest {
}
