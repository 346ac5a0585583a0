package app.sms;

/**
 * Mutable pair of sender address and message body. The constructor stores both exactly as given,
 * nulls included.
 */
public class SmsMessage2 {

    public String address;
    public String body;

    public SmsMessage2(String sender, String messageBody) {
        this.address = sender;
        this.body = messageBody;
    }

    public String getAddress() {
        return address;
    }

    public String getBody() {
        return body;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
