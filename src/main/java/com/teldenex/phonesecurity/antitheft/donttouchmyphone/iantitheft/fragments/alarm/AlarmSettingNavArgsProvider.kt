/*
 * Returns the fragment's arguments Bundle, throwing IllegalStateException when none were set, so
 * callers never get null.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.alarm

import android.os.Bundle

import androidx.fragment.app.Fragment

class AlarmSettingNavArgsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null arguments"
        )
    }
}
