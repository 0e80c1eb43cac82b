/*
 * Matching codes keep a row in place; areContentsTheSame then compares the two items with equals
 * and rebinds the row whenever it returns false.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.language

import androidx.recyclerview.widget.DiffUtil
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.language.model.ModelLanguage

/** Rows are the same language when their codes match. */
class LanguageDiffCallback : DiffUtil.ItemCallback<ModelLanguage>() {
    override fun areItemsTheSame(oldItem: ModelLanguage, newItem: ModelLanguage): Boolean =
        oldItem.languageCode == newItem.languageCode

    override fun areContentsTheSame(oldItem: ModelLanguage, newItem: ModelLanguage): Boolean =
        oldItem == newItem
}
