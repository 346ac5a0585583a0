package youngladder;

public class NewsLearnState {
}
