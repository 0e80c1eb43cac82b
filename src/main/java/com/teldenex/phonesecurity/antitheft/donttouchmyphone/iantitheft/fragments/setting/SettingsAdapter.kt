/*
 * Shows a flat list of SettingsItem entries, both headers and radio-style options, in a
 * RecyclerView through a DiffUtil-backed ListAdapter. getItemViewType maps each item class to a
 * view type. onCreateViewHolder inflates the matching layout and builds its binding, and
 * onBindViewHolder casts the holder to match. Clicking an option first calls the onItemClick
 * callback, then saves the choice to the "SettingsPrefs" SharedPreferences. It then marks that
 * option as the only selected one under its headerType and redraws the whole list. Selection state
 * is changed in place on the objects in currentList.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R

import ui.binding.ImageTextBinding
import ui.binding.TextImageBinding

/**
 * The callback receives the clicked option's text and its adapter position.
 */
class SettingsAdapter(private val onItemClick: (String, Int) -> Unit) :
    ListAdapter<SettingsItem, RecyclerView.ViewHolder>(SettingsItemDiffCallback()) {

    companion object {
        /**
         * These values must agree between getItemViewType and onCreateViewHolder.
         */
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_OPTION = 1
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed class, so no else branch is needed.
        return when (getItem(position)) {
            is SettingsItem.Header -> VIEW_TYPE_HEADER
            is SettingsItem.Option -> VIEW_TYPE_OPTION
        }
    }

    private fun onOptionSelected(context: Context, option: SettingsItem.Option) {
        // Map the option text to its stored key and save it under the option's header type
        val key = when (option.text) {
            context.getString(R.string.defaults) -> "defaults"
            context.getString(R.string.disco) -> "disco"
            context.getString(R.string.strong_mode) -> "strong_mode"
            else -> "defaults"
        }

        // Only the "flash" and "vibrate" headers are written to preferences, but the selection is
        // still updated for every header type.
        saveSelectedOption(context, option.headerType, key)

        // Update the selected state in the data model based on headerType
        currentList.forEach { item ->
            if (item is SettingsItem.Option && item.headerType == option.headerType) {
                // Equality is the data-class comparison of text, showRadioButton, selected and
                // headerType, not object identity.
                item.selected = item == option
            }
        }

        // Notify RecyclerView that data set has changed
        notifyDataSetChanged()
    }

    /**
     * Works like onOptionSelected but stores the raw option text instead of the mapped key.
     */
    private fun onOptionSelected1(context: Context, option: SettingsItem.Option) {
        // Save the selected option to SharedPreferences

        saveSelectedOption(context, option.headerType, option.text)

        // Update the selected state in the data model based on headerType
        currentList.forEach { item ->
            if (item is SettingsItem.Option && item.headerType == option.headerType) {
                item.selected = item == option
            }
        }

        // Notify RecyclerView that data set has changed
        notifyDataSetChanged()
    }


    private fun saveSelectedOption(context: Context, headerType: String, optionText: String) {
        val sharedPreferences = context.getSharedPreferences("SettingsPrefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // Uses "flash_option" for "flash" and "vibrate_option" for "vibrate". Any other header
        // type applies an empty edit.
        when (headerType) {
            "flash" -> editor.putString("flash_option", optionText)
            "vibrate" -> editor.putString("vibrate_option", optionText)
        }
        // apply writes to disk asynchronously.
        editor.apply()
    }


    private fun saveSelectedOptions(context: Context, headerType: String, optionText: String) {
        // Save the header type and selected option to shared preferences
        val sharedPreferences = context.getSharedPreferences("SettingsPrefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // The header type itself is used as the preference key.
        editor.putString(headerType, optionText)
        editor.apply()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on onCreateViewHolder creating the holder type that getItemViewType chose
        // for this position.
        when (val item = getItem(position)) {
            is SettingsItem.Header -> (holder as HeaderViewHolder).bind(item)
            is SettingsItem.Option -> (holder as OptionViewHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_header, parent, false)
                // Fails when the holder is created if the layout lacks this view, and the error
                // names the missing resource.
                val icon = view.findViewById<AppCompatImageView>(R.id.iconImageView)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.iconImageView)
                    )
                val title = view.findViewById<AppCompatTextView>(R.id.titleTextView)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.titleTextView)
                    )
                // The item_header root must be a ConstraintLayout, or the cast throws
                // ClassCastException.
                val binding = ImageTextBinding(
                    icon,
                    title,
                    view as ConstraintLayout
                )
                HeaderViewHolder(binding)
            }

            VIEW_TYPE_OPTION -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_option, parent, false)
                val optionText = view.findViewById<AppCompatTextView>(R.id.optionTextView)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.optionTextView)
                    )
                val radioButton = view.findViewById<AppCompatImageView>(R.id.radioButton)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.radioButton)
                    )

                val binding = TextImageBinding(
                    radioButton,
                    optionText,
                    view as ConstraintLayout
                )
                OptionViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    inner class HeaderViewHolder(private val binding: ImageTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(header: SettingsItem.Header) {
            binding.label.text = header.title
            binding.icon.setImageResource(header.iconResId)
        }
    }

    /**
     * Declared inner so that clicks can reach onItemClick and onOptionSelected on the adapter.
     */
    inner class OptionViewHolder(private val binding: TextImageBinding) : RecyclerView.ViewHolder(binding.root) {


        fun bind(option: SettingsItem.Option) {
            binding.label.text = option.text
            // Shows the radio state from option.selected, which the full redraw after a click
            // refreshes.
            binding.icon.setImageResource(if (option.selected) R.drawable.ic_radio_on else R.drawable.ic_radio_off)


            // The listener is replaced on every bind, so a recycled holder always acts on the
            // option currently bound to it.
            itemView.setOnClickListener {
                handleClick(option, this@OptionViewHolder, it)
            }

            // Options under the "app" header show no radio icon.
            if (option.headerType == "app") {
                binding.icon.visibility = View.GONE
            } else {
                binding.icon.visibility = View.VISIBLE
            }
        }

        private fun handleClick(
            option: SettingsItem.Option, holder: OptionViewHolder, view: View?
        ) {
            // The callback runs before the choice is saved and redrawn. adapterPosition can be
            // RecyclerView.NO_POSITION while the holder is being removed.
            onItemClick.invoke(option.text, holder.adapterPosition)
            val context = holder.binding.root.context
            onOptionSelected(context, option)
        }
    }
}
