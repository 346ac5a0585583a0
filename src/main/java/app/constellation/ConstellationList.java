package app.constellation;

import app.constellation.bean.Constellation;

/** The twelve signs of the zodiac. */
public class ConstellationList {

    private Constellation aries;
    private Constellation taurus;
    private Constellation gemini;
    private Constellation cancer;
    private Constellation leo;
    private Constellation virgo;
    private Constellation libra;
    private Constellation scorpio;
    private Constellation sagittarius;
    private Constellation capricorn;
    private Constellation aquarius;
    private Constellation pisces;

    public Constellation getAries() {
        return aries;
    }

    public void setAries(Constellation aries) {
        this.aries = aries;
    }

    public Constellation getTaurus() {
        return taurus;
    }

    public void setTaurus(Constellation taurus) {
        this.taurus = taurus;
    }

    public Constellation getGemini() {
        return gemini;
    }

    public void setGemini(Constellation gemini) {
        this.gemini = gemini;
    }

    public Constellation getCancer() {
        return cancer;
    }

    public void setCancer(Constellation cancer) {
        this.cancer = cancer;
    }

    public Constellation getLeo() {
        return leo;
    }

    public void setLeo(Constellation leo) {
        this.leo = leo;
    }

    public Constellation getVirgo() {
        return virgo;
    }

    public void setVirgo(Constellation virgo) {
        this.virgo = virgo;
    }

    public Constellation getLibra() {
        return libra;
    }

    public void setLibra(Constellation libra) {
        this.libra = libra;
    }

    public Constellation getScorpio() {
        return scorpio;
    }

    public void setScorpio(Constellation scorpio) {
        this.scorpio = scorpio;
    }

    public Constellation getSagittarius() {
        return sagittarius;
    }

    public void setSagittarius(Constellation sagittarius) {
        this.sagittarius = sagittarius;
    }

    public Constellation getCapricorn() {
        return capricorn;
    }

    public void setCapricorn(Constellation capricorn) {
        this.capricorn = capricorn;
    }

    public Constellation getAquarius() {
        return aquarius;
    }

    public void setAquarius(Constellation aquarius) {
        this.aquarius = aquarius;
    }

    public Constellation getPisces() {
        return pisces;
    }

    public void setPisces(Constellation pisces) {
        this.pisces = pisces;
    }
}
