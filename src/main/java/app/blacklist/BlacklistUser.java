package app.blacklist;

public class BlacklistUser {
}
