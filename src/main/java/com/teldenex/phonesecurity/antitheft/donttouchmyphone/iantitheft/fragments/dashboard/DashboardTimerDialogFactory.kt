package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard

import app.di.TimerDialog

/**
 * Each call builds a new TimerDialog; no instance is kept or reused.
 */
internal object DashboardTimerDialogFactory : Function0<TimerDialog> {
    override fun invoke(): TimerDialog {
        return TimerDialog()
    }
}
