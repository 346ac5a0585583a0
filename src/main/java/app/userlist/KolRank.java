package app.userlist;

public class KolRank {
}
