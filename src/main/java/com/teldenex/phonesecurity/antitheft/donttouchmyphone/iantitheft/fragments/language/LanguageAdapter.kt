/*
 * Binds ModelLanguage items to language_item rows; ListAdapter diffs each submitted list with
 * LanguageDiffCallback, and getItem reads the list that is shown now. A row's selected look comes
 * from the item's own selected flag, so changing the choice means submitting a new list with
 * updated flags.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.language.interfaces.LanguageItem
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.language.model.ModelLanguage

/**
 * Rows of the language screen: flag, name and native name; the selected language is marked. A tap
 * hands the row's language code to the listener.
 */
class LanguageAdapter(diffCallback: LanguageDiffCallback) :
    ListAdapter<ModelLanguage, LanguageAdapter.ViewHolder>(diffCallback) {

    /**
     * It is read when a row is tapped, not when the row is bound, so a listener set later still
     * gets taps; while it is null, taps do nothing.
     */
    var listener: LanguageItem? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: ImageView = view.findViewById(R.id.flag)
        val languageName: TextView = view.findViewById(R.id.languageName)
        val nativeName: TextView = view.findViewById(R.id.nativeName)
        val check: ImageView = view.findViewById(R.id.check)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.language_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.flag.setImageResource(item.image)
        holder.languageName.text = item.languageName
        holder.nativeName.text = item.nativeLang
        holder.itemView.isSelected = item.selected
        // INVISIBLE, not GONE, keeps the check mark's space, so the row layout does not shift when
        // the selection changes.
        holder.check.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
        // Each bind replaces the click listener with one that holds this bind's item, so a
        // recycled row reports the language it shows now.
        holder.itemView.setOnClickListener { listener?.onLanguageItemClick(item.languageCode) }
    }
}
