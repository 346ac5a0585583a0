package evolution;

public class TerritoryRelatedParam {
}
