package app.lorrora;

public class PersonalizedCountries {
}
