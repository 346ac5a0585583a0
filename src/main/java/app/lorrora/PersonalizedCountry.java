package app.lorrora;

public class PersonalizedCountry {
}
