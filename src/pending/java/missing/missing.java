package missing;

public class missing {
}
