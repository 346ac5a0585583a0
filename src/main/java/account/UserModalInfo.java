package account;

public class UserModalInfo {
}
