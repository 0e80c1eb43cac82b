/*
 * Callback for a tap on a language entry, passing that entry's code.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.language.interfaces;

public interface LanguageItem {
    void onLanguageItemClick(String code);
}
