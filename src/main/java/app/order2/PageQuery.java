package app.order2;

public class PageQuery {
}
