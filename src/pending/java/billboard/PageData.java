package billboard;

public class PageData<T> {
}
