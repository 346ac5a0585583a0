package account;

public class UserInfoUpdate {
}
