package wardata;

public class WarningRegion {
}
