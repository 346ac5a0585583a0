package app.home.iconbar;

public class IconBarData {
}
