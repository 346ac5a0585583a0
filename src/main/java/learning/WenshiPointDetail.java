package learning;

public class WenshiPointDetail {
}
