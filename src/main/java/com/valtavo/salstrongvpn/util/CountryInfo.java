/*
 * Builds a country's display name and flag resource from its two-letter code. The name comes from
 * the platform's locale data in the default locale, and the flag comes from a fixed table that
 * falls back to the worldwide drawable.
 */
package com.valtavo.salstrongvpn.util;

import com.valtavo.salstrongvpn.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A country's display name and flag, from its ISO code. A country without a flag of its own gets
 * the worldwide flag.
 */
public class CountryInfo {
    /**
     * Keys are lowercase codes, and lookups lowercase the input first, so "FR" and "fr" both find
     * flag_fr.
     */
    private static final Map<String, Integer> FLAGS = new HashMap<>();

    static {
        FLAGS.put("de", R.drawable.flag_de);
        FLAGS.put("fr", R.drawable.flag_fr);
        FLAGS.put("gb", R.drawable.flag_gb);
        FLAGS.put("jp", R.drawable.flag_jp);
        FLAGS.put("nl", R.drawable.flag_nl);
        FLAGS.put("us", R.drawable.flag_us);
    }

    private final String name;
    private final int flagResId;

    private CountryInfo(String name, int flagResId) {
        this.name = name;
        this.flagResId = flagResId;
    }

    public static CountryInfo forCountry(String code) {
        // The code must not be null. A code missing from the table, such as "it", still gets a
        // name but takes the worldwide flag.
        Integer flag = FLAGS.get(code.toLowerCase(Locale.ROOT));
        return new CountryInfo(new Locale("", code).getDisplayCountry(),
                flag != null ? flag : R.drawable.worldwide);
    }

    public String getName() {
        return name;
    }

    public int getFlagResId() {
        return flagResId;
    }
}
