package app.religion;

public class ReligionIdsResult {
}
