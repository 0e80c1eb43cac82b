/*
 * Lists the selectable languages in declaration order, each with a short language code, its name
 * written in that language, and a flag drawable resource id. getEntries exposes all constants as
 * one EnumEntries list that is built a single time from values(). The getters return the stored
 * fields unchanged.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.language.utils;


import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Languages {
    English("en", "(English)", R.drawable.english),
    Arabic("ar", "(العربية)", R.drawable.arabic),
    Danish("da", "(dansk)", R.drawable.danish),
    Dutch("nl", "(Nederlands)", R.drawable.dutch),
    French("fr", "(français)", R.drawable.french),
    German("de", "(Deutsch)", R.drawable.german),
    Hindi("hi", "(हिन्दी)", R.drawable.hindi),
    Indonesian("in", "(Bahasa Indonesia)", R.drawable.indonesian),
    Italian("it", "(Italiano)", R.drawable.italian),
    Japanese("ja", "(日本語)", R.drawable.japanese),
    Korean("ko", "(한국어)", R.drawable.korean),
    Malay("ms", "(Bahasa Melayu)", R.drawable.malay),
    Norwegian("no", "(norsk)", R.drawable.norwegian),
    Polish("pl", "(Polski)", R.drawable.polish),
    Portuguese("pt", "(Português)", R.drawable.portuguese),
    Russian("ru", "(Русский)", R.drawable.russian),
    Spanish("es", "(Español)", R.drawable.spanish),
    Swedish("sv", "(svenska)", R.drawable.swedish),
    Thai("th", "(ไทย)", R.drawable.thai),
    Turkish("tr", "(Türkçe)", R.drawable.turkish),
    Vietnamese("vi", "(Tiếng Việt)", R.drawable.vietnamese);

    /**
     * Built once during class initialisation, so callers share this one list instead of receiving
     * a new array copy on each values() call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String code;
    private final int drawable;
    private final String nativeName;

    /**
     * The parameter order is code, native name, drawable, which differs from the order in which
     * the fields are declared above.
     */
    private Languages(String code, String nativeName, int drawable) {
        this.code = code;
        this.nativeName = nativeName;
        this.drawable = drawable;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getCode() {
        return this.code;
    }

    public final int getDrawable() {
        return this.drawable;
    }

    public final String getNativeName() {
        return this.nativeName;
    }
}
