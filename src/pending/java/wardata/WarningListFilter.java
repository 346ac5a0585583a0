package wardata;

public class WarningListFilter {
}
