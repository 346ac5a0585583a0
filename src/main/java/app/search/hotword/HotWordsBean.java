package app.search.hotword;

public class HotWordsBean {
}
