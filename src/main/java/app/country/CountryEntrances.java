/*
 * Defines string keys for country-page entrances and turns them into Android string and drawable
 * resources through ResUtils. The top level holds 46 fine-grained entrance keys and two private
 * maps from each key to an icon id and a name id. The nested EightEntrances class does the same
 * for eight broad category keys, and also maps two int channel ids to names. Static initializer
 * blocks fill every map when the class loads, and the lookup methods only read them. The
 * @StringDef annotations have SOURCE retention, so they constrain callers only at lint time, and
 * any String can still reach the lookups at runtime. Unknown keys give back null or an empty
 * string rather than throwing.
 */
package app.country;

import app.util.ResUtils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.brimemex.dls.marble.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class CountryEntrances {

    /**
     * Each value is spelled the same as its constant name. All 46 keys have an entry in both
     * countryOtherEntrance2IconId and countryOtherEntrance2NameId. A new key needs entries in both
     * maps, or its lookups return null or "".
     */
    public static final String POLITICAL_FIGURES = "POLITICAL_FIGURES";
    public static final String POLITICAL_EVENTS = "POLITICAL_EVENTS";
    public static final String POLITICAL_SYSTEMS = "POLITICAL_SYSTEMS";
    public static final String POLITICAL_THEORIES = "POLITICAL_THEORIES";
    public static final String POLITICAL_ORGANIZATIONS = "POLITICAL_ORGANIZATIONS";
    public static final String NATIONAL_RELATIONS = "NATIONAL_RELATIONS";
    public static final String ECONOMIC_FIGURES = "ECONOMIC_FIGURES";
    public static final String ECONOMIC_EVENTS = "ECONOMIC_EVENTS";
    public static final String ECONOMIC_SYSTEM = "ECONOMIC_SYSTEM";
    public static final String ECONOMIC_THEORY = "ECONOMIC_THEORY";
    public static final String BUSINESS_ORGANIZATION = "BUSINESS_ORGANIZATION";
    public static final String CULTURAL_CHARACTER = "CULTURAL_CHARACTER";
    public static final String CULTURAL_EVENTS = "CULTURAL_EVENTS";
    public static final String SCHOOL_THOUGHT = "SCHOOL_THOUGHT";
    public static final String WORKS_CREATIONS = "WORKS_CREATIONS";
    public static final String SCIENTISTS = "SCIENTISTS";
    public static final String SCIENTIFIC_EVENT = "SCIENTIFIC_EVENT";
    public static final String SCIENTIFIC_THEORY = "SCIENTIFIC_THEORY";
    public static final String INVENTIVENESS = "INVENTIVENESS";
    public static final String MILITARY_FIGURES = "MILITARY_FIGURES";
    public static final String MILITARY_EVENTS = "MILITARY_EVENTS";
    public static final String MILITARY_FACILITIES = "MILITARY_FACILITIES";
    public static final String MILITARY_ORGANIZATION = "MILITARY_ORGANIZATION";
    public static final String MILITARY_THEORY = "MILITARY_THEORY";
    public static final String MILITARY_SYSTEM = "MILITARY_SYSTEM";
    public static final String ETHNIC_GROUP = "ETHNIC_GROUP";
    public static final String SOCIAL_EVENTS = "SOCIAL_EVENTS";
    public static final String INDUSTRY_FIGURES = "INDUSTRY_FIGURES";
    public static final String PROGRAMS_CUSTOMS = "PROGRAMS_CUSTOMS";
    public static final String SOCIAL_ORGANIZATION = "SOCIAL_ORGANIZATION";
    public static final String EDUCATION = "EDUCATION";
    public static final String MASS_MEDIA = "MASS_MEDIA";
    public static final String SPORTS = "SPORTS";
    public static final String DAILY_LIFE = "DAILY_LIFE";
    public static final String MEDICINE_DISEASE = "MEDICINE_DISEASE";
    public static final String RELIGIOUS_FIGURES = "RELIGIOUS_FIGURES";
    public static final String RELIGIOUS_EVENTS = "RELIGIOUS_EVENTS";
    public static final String RELIGIOUS_ORGANIZATIONS = "RELIGIOUS_ORGANIZATIONS";
    public static final String RELIGIOUS_THOUGHT = "RELIGIOUS_THOUGHT";
    public static final String RELIGIOUS_LITERATURE = "RELIGIOUS_LITERATURE";
    public static final String DIVINE_SYSTEM = "DIVINE_SYSTEM";
    public static final String MYTHS_LEGENDS = "MYTHS_LEGENDS";
    public static final String TOPOGRAPHY = "TOPOGRAPHY";
    public static final String DISASTERS = "DISASTERS";
    public static final String SPECIES = "SPECIES";
    public static final String PHENOMENON = "PHENOMENON";

    /**
     * Lint-only constraint listing all 46 fine-grained keys, used on
     * getCountryOtherEntranceDrawable and getCountryOtherEntranceName. Because retention is
     * SOURCE, the annotation does not exist at runtime, and nothing checks arguments when the app
     * runs.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({POLITICAL_FIGURES, POLITICAL_EVENTS, POLITICAL_SYSTEMS, POLITICAL_THEORIES,
            POLITICAL_ORGANIZATIONS, NATIONAL_RELATIONS, ECONOMIC_FIGURES, ECONOMIC_EVENTS,
            ECONOMIC_SYSTEM, ECONOMIC_THEORY, BUSINESS_ORGANIZATION, CULTURAL_CHARACTER, CULTURAL_EVENTS,
            SCHOOL_THOUGHT, WORKS_CREATIONS, SCIENTISTS, SCIENTIFIC_EVENT, SCIENTIFIC_THEORY,
            INVENTIVENESS, MILITARY_FIGURES, MILITARY_EVENTS, MILITARY_FACILITIES, MILITARY_ORGANIZATION,
            MILITARY_THEORY, MILITARY_SYSTEM, ETHNIC_GROUP, SOCIAL_EVENTS, INDUSTRY_FIGURES, PROGRAMS_CUSTOMS,
            SOCIAL_ORGANIZATION, EDUCATION, MASS_MEDIA, SPORTS, DAILY_LIFE, MEDICINE_DISEASE, RELIGIOUS_FIGURES,
            RELIGIOUS_EVENTS, RELIGIOUS_ORGANIZATIONS, RELIGIOUS_THOUGHT, RELIGIOUS_LITERATURE, DIVINE_SYSTEM,
            MYTHS_LEGENDS, TOPOGRAPHY, DISASTERS, SPECIES, PHENOMENON})
    public @interface EntranceFlag {
    }

    /**
     * Eight broad categories, with their own name and icon maps kept apart from the fine-grained
     * maps of the outer class. It also holds two int channel ids that have their own name table.
     */
    public static final class EightEntrances {

        /**
         * Category keys accepted by SourceFlag. Each of the eight appears once in
         * countryEightEntranceName and once in countryEightEntrance2IconId.
         */
        public static final String POLITICAL = "POLITICAL";
        public static final String MILITARY = "MILITARY";
        public static final String RELIGIOUS_MYTH = "RELIGIOUS_MYTH";
        public static final String SOCIAL_LIFE = "SOCIAL_LIFE";
        public static final String ECONOMIC = "ECONOMIC";
        public static final String NATURAL = "NATURAL";
        public static final String CULTURE = "CULTURE";
        public static final String SCIENCE = "SCIENCE";



        /**
         * These int channel ids are keys of countryChannelNameMap only. They are unrelated to the
         * string category keys above and are read through getChannelNameFromEnum.
         */
        public static final int OUTLINE = 0;
        public static final int EVENT = 1;

        /**
         * Maps a channel int to a string resource id. Unlike the two private maps below it is
         * public and mutable, so code outside this class can read or change its entries directly.
         */
        public static final SparseIntArray countryChannelNameMap = new SparseIntArray();

        static {
            // Only keys 0 and 1 are filled. SparseIntArray.get returns 0 for any other key, so a
            // new channel id needs an entry here.
            countryChannelNameMap.put(OUTLINE, R.string.nationalpage_outline);
            countryChannelNameMap.put(EVENT, R.string.nationalpage_event);
        }

        /**
         * Category key to string resource id; read only by getChannelNameString.
         */
        private static final Map<String, Integer> countryEightEntranceName = new HashMap<>();

        static {
            countryEightEntranceName.put(POLITICAL, R.string.nationalpage_political);
            countryEightEntranceName.put(ECONOMIC, R.string.nationalpage_economic);
            countryEightEntranceName.put(CULTURE, R.string.nationalpage_culture);
            countryEightEntranceName.put(SCIENCE, R.string.nationalpage_science);
            countryEightEntranceName.put(MILITARY, R.string.nationalpage_military);
            countryEightEntranceName.put(SOCIAL_LIFE, R.string.nationalpage_social_life);
            countryEightEntranceName.put(RELIGIOUS_MYTH, R.string.nationalpage_religious_myth);
            countryEightEntranceName.put(NATURAL, R.string.nationalpage_natural);
        }


        /**
         * Category key to drawable resource id; read only by getCountryEightEntranceDrawable.
         */
        private static final Map<String, Integer> countryEightEntrance2IconId = new HashMap<>();

        static {
            countryEightEntrance2IconId.put(POLITICAL, R.drawable.eight_entrances_policy);
            countryEightEntrance2IconId.put(MILITARY, R.drawable.eight_entrances_military);
            countryEightEntrance2IconId.put(RELIGIOUS_MYTH, R.drawable.eight_entrances_religions_myth);
            countryEightEntrance2IconId.put(SOCIAL_LIFE, R.drawable.eight_entrances_social_life);
            countryEightEntrance2IconId.put(ECONOMIC, R.drawable.eight_entrances_economy);
            countryEightEntrance2IconId.put(NATURAL, R.drawable.eight_entrances_nature);
            countryEightEntrance2IconId.put(CULTURE, R.drawable.eight_entrances_culture);
            countryEightEntrance2IconId.put(SCIENCE, R.drawable.eight_entrances_science);
        }

        /**
         * The SparseIntArray lookup never returns null; a missing type yields 0, which is still
         * passed to ResUtils.getString. For example, getChannelNameFromEnum(1) resolves
         * nationalpage_event, while getChannelNameFromEnum(5) asks ResUtils for resource id 0, and
         * what comes back then depends on ResUtils.
         */
        public static String getChannelNameFromEnum(int type) {
            return ResUtils.getString(countryChannelNameMap.get(type));
        }

        /**
         * A null or unknown key finds no Integer in the HashMap, so the method returns "" without
         * touching resources. For example, "ECONOMIC" resolves nationalpage_economic and
         * "economic" returns "", because keys are case-sensitive.
         */
        public static String getChannelNameString(@SourceFlag String type) {
            Integer nameID = countryEightEntranceName.get(type);
            if (nameID == null) {
                return "";
            }
            return ResUtils.getString(nameID);
        }

        /**
         * Null or empty input returns null before the map is read. A non-empty key that is not one
         * of the eight also returns null. Only a matched key calls ResUtils.getDrawable, so the
         * caller must handle a null icon.
         */
        @Nullable
        public static Drawable getCountryEightEntranceDrawable(@SourceFlag String entrance) {
            if (TextUtils.isEmpty(entrance)) {
                return null;
            }
            Integer icon = countryEightEntrance2IconId.get(entrance);
            return icon == null ? null : ResUtils.getDrawable(icon);
        }
    }


    /**
     * Declared on the outer class but applied to the EightEntrances lookups. It restricts
     * arguments to the eight category keys at lint time only, since retention is SOURCE.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({EightEntrances.POLITICAL, EightEntrances.MILITARY, EightEntrances.RELIGIOUS_MYTH,
            EightEntrances.SOCIAL_LIFE, EightEntrances.ECONOMIC, EightEntrances.NATURAL,
            EightEntrances.CULTURE, EightEntrances.SCIENCE})
    public @interface SourceFlag {
    }


    /**
     * Fine-grained key to drawable resource id, filled below with one entry for each of the 46
     * keys. Read only by getCountryOtherEntranceDrawable.
     */
    private static final Map<String, Integer> countryOtherEntrance2IconId = new HashMap<>();

    static {
        // Entries are grouped in the same blocks and order as the key declarations, which makes it
        // easy to check that both this map and the name map stay complete.
        countryOtherEntrance2IconId.put(POLITICAL_FIGURES, R.drawable.country_other_entrance_political_figures);
        countryOtherEntrance2IconId.put(POLITICAL_EVENTS, R.drawable.country_other_entrance_political_events);
        countryOtherEntrance2IconId.put(POLITICAL_SYSTEMS, R.drawable.country_other_entrance_political_systems);
        countryOtherEntrance2IconId.put(POLITICAL_THEORIES, R.drawable.country_other_entrance_political_theories);
        countryOtherEntrance2IconId.put(POLITICAL_ORGANIZATIONS, R.drawable.country_other_entrance_political_organizations);
        countryOtherEntrance2IconId.put(NATIONAL_RELATIONS, R.drawable.country_other_entrance_national_relations);

        countryOtherEntrance2IconId.put(ECONOMIC_FIGURES, R.drawable.country_other_entrance_economic_figures);
        countryOtherEntrance2IconId.put(ECONOMIC_EVENTS, R.drawable.country_other_entrance_economic_events);
        countryOtherEntrance2IconId.put(ECONOMIC_SYSTEM, R.drawable.country_other_entrance_economic_system);
        countryOtherEntrance2IconId.put(ECONOMIC_THEORY, R.drawable.country_other_entrance_economic_theory);
        countryOtherEntrance2IconId.put(BUSINESS_ORGANIZATION, R.drawable.country_other_entrance_business_organization);

        countryOtherEntrance2IconId.put(CULTURAL_CHARACTER, R.drawable.country_other_entrance_cultural_character);
        countryOtherEntrance2IconId.put(CULTURAL_EVENTS, R.drawable.country_other_entrance_cultural_events);
        countryOtherEntrance2IconId.put(SCHOOL_THOUGHT, R.drawable.country_other_entrance_school_thought);
        countryOtherEntrance2IconId.put(WORKS_CREATIONS, R.drawable.country_other_entrance_works_creations);

        countryOtherEntrance2IconId.put(SCIENTISTS, R.drawable.country_other_entrance_scientists);
        countryOtherEntrance2IconId.put(SCIENTIFIC_EVENT, R.drawable.country_other_entrance_scientific_event);
        countryOtherEntrance2IconId.put(SCIENTIFIC_THEORY, R.drawable.country_other_entrance_scientific_theory);
        countryOtherEntrance2IconId.put(INVENTIVENESS, R.drawable.country_other_entrance_inventiveness);

        countryOtherEntrance2IconId.put(MILITARY_FIGURES, R.drawable.country_other_entrance_military_figures);
        countryOtherEntrance2IconId.put(MILITARY_EVENTS, R.drawable.country_other_entrance_military_events);
        countryOtherEntrance2IconId.put(MILITARY_FACILITIES, R.drawable.country_other_entrance_military_facilities);
        countryOtherEntrance2IconId.put(MILITARY_ORGANIZATION, R.drawable.country_other_entrance_military_organization);
        countryOtherEntrance2IconId.put(MILITARY_THEORY, R.drawable.country_other_entrance_military_theory);
        countryOtherEntrance2IconId.put(MILITARY_SYSTEM, R.drawable.country_other_entrance_military_events);

        countryOtherEntrance2IconId.put(ETHNIC_GROUP, R.drawable.country_other_entrance_ethnic_group);
        countryOtherEntrance2IconId.put(SOCIAL_EVENTS, R.drawable.country_other_entrance_social_events);
        countryOtherEntrance2IconId.put(INDUSTRY_FIGURES, R.drawable.country_other_entrance_industry_figures);
        countryOtherEntrance2IconId.put(PROGRAMS_CUSTOMS, R.drawable.country_other_entrance_programs_customs);
        countryOtherEntrance2IconId.put(SOCIAL_ORGANIZATION, R.drawable.country_other_entrance_social_organization);
        countryOtherEntrance2IconId.put(EDUCATION, R.drawable.country_other_entrance_education);
        countryOtherEntrance2IconId.put(MASS_MEDIA, R.drawable.country_other_entrance_mass_media);
        countryOtherEntrance2IconId.put(SPORTS, R.drawable.country_other_entrance_sports);
        countryOtherEntrance2IconId.put(DAILY_LIFE, R.drawable.country_other_entrance_daily_life);
        countryOtherEntrance2IconId.put(MEDICINE_DISEASE, R.drawable.country_other_entrance_medicine_disease);

        countryOtherEntrance2IconId.put(RELIGIOUS_FIGURES, R.drawable.country_other_entrance_religious_figures);
        countryOtherEntrance2IconId.put(RELIGIOUS_EVENTS, R.drawable.country_other_entrance_religious_events);
        countryOtherEntrance2IconId.put(RELIGIOUS_ORGANIZATIONS, R.drawable.country_other_entrance_religious_organizations);
        countryOtherEntrance2IconId.put(RELIGIOUS_THOUGHT, R.drawable.country_other_entrance_religious_thought);
        countryOtherEntrance2IconId.put(RELIGIOUS_LITERATURE, R.drawable.country_other_entrance_religious_literature);
        countryOtherEntrance2IconId.put(DIVINE_SYSTEM, R.drawable.country_other_entrance_divine_system);
        countryOtherEntrance2IconId.put(MYTHS_LEGENDS, R.drawable.country_other_entrance_myths_legends);

        countryOtherEntrance2IconId.put(TOPOGRAPHY, R.drawable.country_other_entrance_topography);
        countryOtherEntrance2IconId.put(DISASTERS, R.drawable.country_other_entrance_disasters);
        countryOtherEntrance2IconId.put(SPECIES, R.drawable.country_other_entrance_species);
        countryOtherEntrance2IconId.put(PHENOMENON, R.drawable.country_other_entrance_phenomenon);
    }

    /**
     * Fine-grained key to string resource id, covering the same 46 keys as the icon map. Read only
     * by getCountryOtherEntranceName.
     */
    private static final Map<String, Integer> countryOtherEntrance2NameId = new HashMap<>();

    static {
        countryOtherEntrance2NameId.put(POLITICAL_FIGURES, R.string.country_other_entrance_political_figures);
        countryOtherEntrance2NameId.put(POLITICAL_EVENTS, R.string.country_other_entrance_political_events);
        countryOtherEntrance2NameId.put(POLITICAL_SYSTEMS, R.string.country_other_entrance_political_systems);
        countryOtherEntrance2NameId.put(POLITICAL_THEORIES, R.string.country_other_entrance_political_theories);
        countryOtherEntrance2NameId.put(POLITICAL_ORGANIZATIONS, R.string.country_other_entrance_political_organizations);
        countryOtherEntrance2NameId.put(NATIONAL_RELATIONS, R.string.country_other_entrance_national_relations);

        countryOtherEntrance2NameId.put(ECONOMIC_FIGURES, R.string.country_other_entrance_economic_figures);
        countryOtherEntrance2NameId.put(ECONOMIC_EVENTS, R.string.country_other_entrance_economic_events);
        countryOtherEntrance2NameId.put(ECONOMIC_SYSTEM, R.string.country_other_entrance_economic_system);
        countryOtherEntrance2NameId.put(ECONOMIC_THEORY, R.string.country_other_entrance_economic_theory);
        countryOtherEntrance2NameId.put(BUSINESS_ORGANIZATION, R.string.country_other_entrance_business_organization);

        countryOtherEntrance2NameId.put(CULTURAL_CHARACTER, R.string.country_other_entrance_cultural_character);
        countryOtherEntrance2NameId.put(CULTURAL_EVENTS, R.string.country_other_entrance_cultural_events);
        countryOtherEntrance2NameId.put(SCHOOL_THOUGHT, R.string.country_other_entrance_school_thought);
        countryOtherEntrance2NameId.put(WORKS_CREATIONS, R.string.country_other_entrance_works_creations);

        countryOtherEntrance2NameId.put(SCIENTISTS, R.string.country_other_entrance_scientists);
        countryOtherEntrance2NameId.put(SCIENTIFIC_EVENT, R.string.country_other_entrance_scientific_event);
        countryOtherEntrance2NameId.put(SCIENTIFIC_THEORY, R.string.country_other_entrance_scientific_theory);
        countryOtherEntrance2NameId.put(INVENTIVENESS, R.string.country_other_entrance_inventiveness);

        countryOtherEntrance2NameId.put(MILITARY_FIGURES, R.string.country_other_entrance_military_figures);
        countryOtherEntrance2NameId.put(MILITARY_EVENTS, R.string.country_other_entrance_military_events);
        countryOtherEntrance2NameId.put(MILITARY_FACILITIES, R.string.country_other_entrance_military_facilities);
        countryOtherEntrance2NameId.put(MILITARY_ORGANIZATION, R.string.country_other_entrance_military_organization);
        countryOtherEntrance2NameId.put(MILITARY_THEORY, R.string.country_other_entrance_military_theory);
        countryOtherEntrance2NameId.put(MILITARY_SYSTEM, R.string.country_other_entrance_military_system);

        countryOtherEntrance2NameId.put(ETHNIC_GROUP, R.string.country_other_entrance_ethnic_group);
        countryOtherEntrance2NameId.put(SOCIAL_EVENTS, R.string.country_other_entrance_social_events);
        countryOtherEntrance2NameId.put(INDUSTRY_FIGURES, R.string.country_other_entrance_industry_figures);
        countryOtherEntrance2NameId.put(PROGRAMS_CUSTOMS, R.string.country_other_entrance_programs_customs);
        countryOtherEntrance2NameId.put(SOCIAL_ORGANIZATION, R.string.country_other_entrance_social_organization);
        countryOtherEntrance2NameId.put(EDUCATION, R.string.country_other_entrance_education);
        countryOtherEntrance2NameId.put(MASS_MEDIA, R.string.country_other_entrance_mass_media);
        countryOtherEntrance2NameId.put(SPORTS, R.string.country_other_entrance_sports);
        countryOtherEntrance2NameId.put(DAILY_LIFE, R.string.country_other_entrance_daily_life);
        countryOtherEntrance2NameId.put(MEDICINE_DISEASE, R.string.country_other_entrance_medicine_disease);

        countryOtherEntrance2NameId.put(RELIGIOUS_FIGURES, R.string.country_other_entrance_religious_figures);
        countryOtherEntrance2NameId.put(RELIGIOUS_EVENTS, R.string.country_other_entrance_religious_events);
        countryOtherEntrance2NameId.put(RELIGIOUS_ORGANIZATIONS, R.string.country_other_entrance_religious_organizations);
        countryOtherEntrance2NameId.put(RELIGIOUS_THOUGHT, R.string.country_other_entrance_religious_thought);
        countryOtherEntrance2NameId.put(RELIGIOUS_LITERATURE, R.string.country_other_entrance_religious_literature);
        countryOtherEntrance2NameId.put(DIVINE_SYSTEM, R.string.country_other_entrance_divine_system);
        countryOtherEntrance2NameId.put(MYTHS_LEGENDS, R.string.country_other_entrance_myths_legends);

        countryOtherEntrance2NameId.put(TOPOGRAPHY, R.string.country_other_entrance_topography);
        countryOtherEntrance2NameId.put(DISASTERS, R.string.country_other_entrance_disasters);
        countryOtherEntrance2NameId.put(SPECIES, R.string.country_other_entrance_species);
        countryOtherEntrance2NameId.put(PHENOMENON, R.string.country_other_entrance_phenomenon);
    }


    /**
     * Same pattern as the category icon lookup: null or empty input returns null, an unmapped key
     * returns null, and only a mapped key reaches ResUtils.getDrawable.
     */
    @Nullable
    public static Drawable getCountryOtherEntranceDrawable(@EntranceFlag String entrance) {
        if (TextUtils.isEmpty(entrance)) {
            return null;
        }
        Integer icon = countryOtherEntrance2IconId.get(entrance);
        return icon == null ? null : ResUtils.getDrawable(icon);
    }

    /**
     * Empty and unknown input give different results. Null or "" returns null, while a non-empty
     * key that is not in the map returns "". For example, getCountryOtherEntranceName("") is null,
     * getCountryOtherEntranceName("FOO") is "", and getCountryOtherEntranceName("SPORTS") is the
     * text of country_other_entrance_sports. Callers therefore need to handle both null and empty
     * results. The map reads touch only data filled during class initialization.
     */
    @AnyThread
    public static String getCountryOtherEntranceName(@EntranceFlag String entrance) {
        if (TextUtils.isEmpty(entrance)) {
            return null;
        }
        Integer name = countryOtherEntrance2NameId.get(entrance);
        return name == null ? "" : ResUtils.getString(name);
    }


    /**
     * Lint-only subset of 15 of the 46 fine-grained keys. It leaves out every political, economic,
     * cultural, scientific, military and religious key except DIVINE_SYSTEM and MYTHS_LEGENDS, and
     * it also leaves out ETHNIC_GROUP.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({DIVINE_SYSTEM, MYTHS_LEGENDS, TOPOGRAPHY, DISASTERS, SPECIES, PHENOMENON,
            SOCIAL_EVENTS, INDUSTRY_FIGURES, PROGRAMS_CUSTOMS, SOCIAL_ORGANIZATION, EDUCATION, MASS_MEDIA, SPORTS, DAILY_LIFE, MEDICINE_DISEASE})
    public @interface ChannelFlag {
    }

    /**
     * Three plain int markers centered on EVENT_CURR = 0, so the previous and next markers differ
     * only in sign. No annotation restricts them, so any int type-checks where they are expected.
     */
    public static final class EventPeriod {
        public static final int EVENT_PRE = -1;
        public static final int EVENT_CURR = 0;
        public static final int EVENT_NEXT = 1;
    }

    /**
     * Six consecutive ints, each one greater than the one before, in declaration order. A new type
     * should keep a value distinct from these, because code that compares type ids can only tell
     * them apart by value.
     */
    public static final class TimelineType {

        public static final int TYPE_PERIOD = 1444347904;
        public static final int TYPE_GROUP1 = 1444347905;
        public static final int TYPE_CONTENT = 1444347906;
        public static final int TYPE_GROUP2 = 1444347907;
        public static final int TYPE_GETTINGMORE = 1444347908;
        public static final int TYPE_ENDING = 1444347909;
    }
}
