/*
 * Holds one territory entry as plain fields with getters and setters and no logic of its own:
 * identifiers, a name and summary, a start and end year, a change flag, a list of years and a list
 * of YearArea records. Nothing is checked on set, so startYear need not precede endYear and years
 * need not match yearAndAreas.
 */
package timemap;

import java.util.List;

public class TerritoryRecord {

    /**
     * No constructor fills the fields, so they stay null, 0 or false until their setters run.
     */
    private String countryId;
    private int endYear;
    private String entryId;
    private String entryName;
    private String entrySummary;
    private String oid;
    private String periodId;
    private int startYear;
    /**
     * Read through isTerritoryChange.
     */
    private boolean territoryChange;
    private String territoryName;
    /**
     * The getter returns this same list, not a copy, so callers that modify it change the record;
     * the same holds for years.
     */
    private List<YearArea> yearAndAreas;
    private List<Integer> years;

    public String getCountryId() {
        return this.countryId;
    }

    public int getEndYear() {
        return this.endYear;
    }

    public String getEntryId() {
        return this.entryId;
    }

    public String getEntryName() {
        return this.entryName;
    }

    public String getEntrySummary() {
        return this.entrySummary;
    }

    public String getOid() {
        return this.oid;
    }

    public String getPeriodId() {
        return this.periodId;
    }

    public int getStartYear() {
        return this.startYear;
    }

    public String getTerritoryName() {
        return this.territoryName;
    }

    public List<YearArea> getYearAndAreas() {
        return this.yearAndAreas;
    }

    public List<Integer> getYears() {
        return this.years;
    }

    public boolean isTerritoryChange() {
        return this.territoryChange;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public void setEntrySummary(String entrySummary) {
        this.entrySummary = entrySummary;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setTerritoryChange(boolean territoryChange) {
        this.territoryChange = territoryChange;
    }

    public void setTerritoryName(String territoryName) {
        this.territoryName = territoryName;
    }

    public void setYearAndAreas(List<YearArea> yearAndAreas) {
        this.yearAndAreas = yearAndAreas;
    }

    public void setYears(List<Integer> years) {
        this.years = years;
    }
}
