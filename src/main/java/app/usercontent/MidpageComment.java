package app.usercontent;

public class MidpageComment {
}
