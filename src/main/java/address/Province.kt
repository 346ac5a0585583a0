package address

/**
 * A province of the bundled area list (assets/area_simple.json) with its cities.
 */
class Province {
    var province: String = ""
    var city: List<City> = emptyList()

    class City {
        var name: String = ""
    }
}
