package notify;

public class AlarmInfo {
}
