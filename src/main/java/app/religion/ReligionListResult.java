package app.religion;

public class ReligionListResult {
}
