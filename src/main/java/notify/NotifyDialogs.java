package notify;

import java.util.List;

/** The popups the server asks a screen position to show, in order. */
public class NotifyDialogs {
    private List<Dialog> dialogs;

    public List<Dialog> getDialogs() { return dialogs; }
    public void setDialogs(List<Dialog> dialogs) { this.dialogs = dialogs; }

    /** One popup: its type (which popup to build) and its data (parsed by that popup). */
    public static class Dialog {
        private String type;
        private Object data;

        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        public Object getData() { return data; }
        public void setData(Object data) { this.data = data; }
    }
}
