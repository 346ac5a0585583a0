package app.religion;

public class ReligionIdsRequest {
}
