package app.religion;

public class ReligionListRequest {
}
