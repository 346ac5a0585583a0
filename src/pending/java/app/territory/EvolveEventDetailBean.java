package app.territory;

public class EvolveEventDetailBean {
}
