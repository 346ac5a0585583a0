/*
 * Supplies the table of country calling codes as JSON text. getMobileCodes reads the string stored
 * under the key sp_mobile_codes through the KeyValueStore singleton, using the context held by the
 * AccountSdkCore singleton, and returns it without changes. A built-in JSON array of 29 entries is
 * passed as the default-value argument of that read. Nothing here parses, caches or writes the
 * table. Callers get raw text and must parse it themselves, and the context is fetched from
 * AccountSdkCore again on every call.
 */
package com.wellevia.accountsdk.constants;

import com.wellevia.accountsdk.core.AccountSdkCore;
import com.wellevia.accountsdk.utils.KeyValueStore;

/**
 * Holder for a single static method, with no fields or instance state. Each call runs a fresh read
 * against the store rather than reusing an earlier result, so the method keeps nothing between
 * calls.
 */
public class MobileCodeConstants {


    /**
     * Every entry in the default array has six fields. country is the country name in Chinese.
     * firstLetter is the initial of its pinyin reading: 中国大陆 gives Z, 日本 gives R, 加拿大 gives J.
     * mobileCode is the calling code in parentheses, such as (86). mobileCodeShow is the same code
     * with a plus sign, such as +86. rule is a regular expression for the local number, and hotUse
     * is a boolean. The ten hotUse true entries, 中国大陆 through 英国, come first; the other nineteen
     * follow in no alphabetical order.
     */
    public static String getMobileCodes() {

        // Rules pass through two layers of escaping. The Java text \\\\d becomes \\d inside the
        // JSON string, and a JSON parser turns that into the regex \d. For 中国大陆, ^1\d{10}$ needs a
        // 1 followed by exactly ten digits, so 13800138000 (eleven digits) matches and 1380013800
        // (ten digits) does not. For 中国香港, ^(5|6|8|9)\d{7}$ accepts 91234567 but not 71234567. For
        // 中国台湾, ^0?9\d{8}$ accepts both 0912345678 and 912345678, because the leading 0 is
        // optional. 美国 and 加拿大 share code (1) and the same rule, so mobileCode alone does not
        // identify a country.
        String mobileCodes =
                KeyValueStore.getInstance().getString(AccountSdkCore.getInstance().getContext(),
                        "sp_mobile_codes",
                        "[ {" +
                                "    \"country\" : \"中国大陆\"," +
                                "    \"firstLetter\" : \"Z\"," +
                                "    \"mobileCode\" : \"(86)\"," +
                                "    \"mobileCodeShow\" : \"+86\"," +
                                "    \"rule\" : \"^1\\\\d{10}$\"," +
                                "    \"hotUse\" : true" +
                                "  }, {" +
                                "    \"country\" : \"中国香港\"," +
                                "    \"firstLetter\" : \"Z\"," +
                                "    \"mobileCode\" : \"(852)\"," +
                                "    \"mobileCodeShow\" : \"+852\"," +
                                "    \"rule\" : \"^(5|6|8|9)\\\\d{7}$\"," +
                                "    \"hotUse\" : true" +
                                "  }, {" +
                                "    \"country\" : \"中国台湾\"," +
                                "    \"firstLetter\" : \"Z\"," +
                                "    \"mobileCode\" : \"(886)\"," +
                                "    \"mobileCodeShow\" : \"+886\"," +
                                "    \"rule\" : \"^0?9\\\\d{8}$\"," +
                                "    \"hotUse\" : true" +
                                "  }, {" +
                                "    \"country\" : \"中国澳门\"," +
                                "    \"firstLetter\" : \"Z\"," +
                                "    \"mobileCode\" : \"(853)\"," +
                                "    \"mobileCodeShow\" : \"+853\"," +
                                "    \"rule\" : \"^6\\\\d{7}$\"," +
                                "    \"hotUse\" : true" +
                                "  }, {" +
                                "    \"country\" : \"日本\"," +
                                "    \"firstLetter\" : \"R\"," +
                                "    \"mobileCode\" : \"(81)\"," +
                                "    \"mobileCodeShow\" : \"+81\"," +
                                "    \"rule\" : \"^0?[1-9]\\\\d{9}$\"," +
                                "    \"hotUse\" : true" +
                                "  }, {" +
                                "    \"country\" : \"韩国\"," +
                                "    \"firstLetter\" : \"H\"," +
                                "    \"mobileCode\" : \"(82)\"," +
                                "    \"mobileCodeShow\" : \"+82\"," +
                                "    \"rule\" : \"^0?1\\\\d{9}$\"," +
                                "    \"hotUse\" : true" +
                                "  }, {" +
                                "    \"country\" : \"澳大利亚\"," +
                                "    \"firstLetter\" : \"A\"," +
                                "    \"mobileCode\" : \"(61)\"," +
                                "    \"mobileCodeShow\" : \"+61\"," +
                                "    \"rule\" : \"^0?[45]\\\\d{8}$\"," +
                                "    \"hotUse\" : true" +
                                "  }, {" +
                                "    \"country\" : \"新加坡\"," +
                                "    \"firstLetter\" : \"X\"," +
                                "    \"mobileCode\" : \"(65)\"," +
                                "    \"mobileCodeShow\" : \"+65\"," +
                                "    \"rule\" : \"^[89]\\\\d{7}$\"," +
                                "    \"hotUse\" : true" +
                                "  }, {" +
                                "    \"country\" : \"美国\"," +
                                "    \"firstLetter\" : \"M\"," +
                                "    \"mobileCode\" : \"(1)\"," +
                                "    \"mobileCodeShow\" : \"+1\"," +
                                "    \"rule\" : \"^[1-9]\\\\d{9}$\"," +
                                "    \"hotUse\" : true" +
                                "  }, {" +
                                "    \"country\" : \"英国\"," +
                                "    \"firstLetter\" : \"Y\"," +
                                "    \"mobileCode\" : \"(44)\"," +
                                "    \"mobileCodeShow\" : \"+44\"," +
                                "    \"rule\" : \"^0?7\\\\d{9}$\"," +
                                "    \"hotUse\" : true" +
                                "  }, {" +
                                "    \"country\" : \"比利时\"," +
                                "    \"firstLetter\" : \"B\"," +
                                "    \"mobileCode\" : \"(32)\"," +
                                "    \"mobileCodeShow\" : \"+32\"," +
                                "    \"rule\" : \"^4?\\\\d{8}$\"," +
                                "    \"hotUse\" : false" +
                                "  }, {" +
                                "    \"country\" : \"阿尔巴尼亚\"," +
                                "    \"firstLetter\" : \"A\"," +
                                "    \"mobileCode\" : \"(355)\"," +
                                "    \"mobileCodeShow\" : \"+355\"," +
                                "    \"rule\" : \"\"," +
                                "    \"hotUse\" : false" +
                                "  }, {" +
                                "    \"country\" : \"立陶宛\"," +
                                "    \"firstLetter\" : \"L\"," +
                                "    \"mobileCode\" : \"(370)\"," +
                                "    \"mobileCodeShow\" : \"+370\"," +
                                "    \"rule\" : \"\"," +
                                "    \"hotUse\" : false" +
                                "  }, {" +
                                "    \"country\" : \"奥地利\"," +
                                "    \"firstLetter\" : \"A\"," +
                                "    \"mobileCode\" : \"(43)\"," +
                                "    \"mobileCodeShow\" : \"+43\"," +
                                "    \"rule\" : \"\"," +
                                "    \"hotUse\" : false" +
                                "  }, {" +
                                "    \"country\" : \"阿尔及利亚\"," +
                                "    \"firstLetter\" : \"A\"," +
                                "    \"mobileCode\" : \"(213)\"," +
                                "    \"mobileCodeShow\" : \"+213\"," +
                                "    \"rule\" : \"\"," +
                                "    \"hotUse\" : false" +
                                "  }, {" +
                                "    \"country\" : \"巴林\"," +
                                "    \"firstLetter\" : \"B\"," +
                                "    \"mobileCode\" : \"(973)\"," +
                                "    \"mobileCodeShow\" : \"+973\"," +
                                "    \"rule\" : \"\"," +
                                "    \"hotUse\" : false" +
                                "  }, {" +
                                "    \"country\" : \"加拿大\"," +
                                "    \"firstLetter\" : \"J\"," +
                                "    \"mobileCode\" : \"(1)\"," +
                                "    \"mobileCodeShow\" : \"+1\"," +
                                "    \"rule\" : \"^[1-9]\\\\d{9}$\"," +
                                "    \"hotUse\" : false" +
                                "  }, {" +
                                "    \"country\" : \"阿鲁巴岛\"," +
                                "    \"firstLetter\" : \"A\"," +
                                "    \"mobileCode\" : \"(297)\"," +
                                "    \"mobileCodeShow\" : \"+297\"," +
                                "    \"rule\" : \"\"," +
                                "    \"hotUse\" : false" +
                                "  }, {" +
                                "    \"country\" : \"中非共和国\"," +
                                "    \"firstLetter\" : \"Z\"," +
                                "    \"mobileCode\" : \"(236)\"," +
                                "    \"mobileCodeShow\" : \"+236\"," +
                                "    \"rule\" : \"\"," +
                                "    \"hotUse\" : false" +
                                "  }, {" +
                                "    \"country\" : \"阿曼\"," +
                                "    \"firstLetter\" : \"A\"," +
                                "    \"mobileCode\" : \"(968)\"," +
                                "    \"mobileCodeShow\" : \"+968\"," +
                                "    \"rule\" : \"\"," +
                                "    \"hotUse\" : false" +
                                "  }, {" +
                                "    \"country\" : \"德国\"," +
                                "    \"firstLetter\" : \"D\"," +
                                "    \"mobileCode\" : \"(49)\"," +
                                "    \"mobileCodeShow\" : \"+49\"," +
                                "    \"rule\" : \"\"," +
                                "    \"hotUse\" : false" +
                                "  }, {" +
                                "    \"country\" : \"法国\"," +
                                "    \"firstLetter\" : \"F\"," +
                                "    \"mobileCode\" : \"(33)\"," +
                                "    \"mobileCodeShow\" : \"+33\"," +
                                "    \"rule\" : \"\"," +
                                "    \"hotUse\" : false" +
                                "  }, {" +
                                "    \"country\" : \"意大利\"," +
                                "    \"firstLetter\" : \"Y\"," +
                                "    \"mobileCode\" : \"(39)\"," +
                                "    \"mobileCodeShow\" : \"+39\"," +
                                "    \"rule\" : \"\"," +
                                "    \"hotUse\" : false" +
                                "  }, {" +
                                "    \"country\" : \"阿联酋\"," +
                                "    \"firstLetter\" : \"A\"," +
                                "    \"mobileCode\" : \"(971)\"," +
                                "    \"mobileCodeShow\" : \"+971\"," +
                                "    \"rule\" : \"0?5(0|2|5|6)\\\\d{7}$\"," +
                                "    \"hotUse\" : false" +
                                "  }, {" +
                                "    \"country\" : \"阿富汗\"," +
                                "    \"firstLetter\" : \"A\"," +
                                "    \"mobileCode\" : \"(93)\"," +
                                "    \"mobileCodeShow\" : \"+93\"," +
                                "    \"rule\" : \"\"," +
                                "    \"hotUse\" : false" +
                                "  }, {" +
                                "    \"country\" : \"阿根廷\"," +
                                "    \"firstLetter\" : \"A\"," +
                                "    \"mobileCode\" : \"(54)\"," +
                                "    \"mobileCodeShow\" : \"+54\"," +
                                "    \"rule\" : \"\"," +
                                "    \"hotUse\" : false" +
                                "  }, {" +
                                "    \"country\" : \"马来西亚\"," +
                                "    \"firstLetter\" : \"M\"," +
                                "    \"mobileCode\" : \"(60)\"," +
                                "    \"mobileCodeShow\" : \"+60\"," +
                                "    \"rule\" : \"0?1(([02346789]\\\\d{7})|(1\\\\d{8}))$\"," +
                                "    \"hotUse\" : false" +
                                "  }, {" +
                                "    \"country\" : \"新西兰\"," +
                                "    \"firstLetter\" : \"X\"," +
                                "    \"mobileCode\" : \"(64)\"," +
                                "    \"mobileCodeShow\" : \"+64\"," +
                                "    \"rule\" : \"^0?2[012579]\\\\d{7}$\"," +
                                "    \"hotUse\" : false" +
                                "  }, {" +
                                "    \"country\" : \"越南\"," +
                                "    \"firstLetter\" : \"Y\"," +
                                "    \"mobileCode\" : \"(84)\"," +
                                "    \"mobileCodeShow\" : \"+84\"," +
                                "    \"rule\" : \"0?[1-9]\\\\d{9}$\"," +
                                "    \"hotUse\" : false" +
                                "  } ]"
                );


        // The string is returned without parsing or checking, so whatever text the store gives
        // back, valid JSON or not, reaches the caller unchanged. The order of entries is the only
        // ranking the caller gets, and in the default array that means hot entries first.
        return mobileCodes;
    }


}
