package app.monument.board;

public class MonumentBoardDetail {
}
