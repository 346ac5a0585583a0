package events

import app.country.model.ContinentCountryIndex.CountryItem

/** The user's country tabs: the countries chosen to show and the rest to pick from. */
class CountryList {
    var selectedCountries: List<CountryItem>? = null
    var otherCountries: List<CountryItem>? = null
}
