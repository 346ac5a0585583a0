package com.brimemex.dls.marble.moudle.allCountry.countryPeriod.model.bean;

public class Continent {
}
