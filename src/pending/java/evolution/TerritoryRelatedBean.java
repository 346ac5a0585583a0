package evolution;

public class TerritoryRelatedBean {
}
