package notify;

public class NotifyDialogs {
}
