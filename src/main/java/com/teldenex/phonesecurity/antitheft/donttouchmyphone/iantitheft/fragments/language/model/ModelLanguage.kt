/*
 * Describes one language option; all five fields are mutable and all count in data-class equality,
 * including selected.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.language.model

data class ModelLanguage(
    var languageName: String,
    var languageCode: String,
    var nativeLang: String,
    var image: Int,
    var selected: Boolean
) {
}
