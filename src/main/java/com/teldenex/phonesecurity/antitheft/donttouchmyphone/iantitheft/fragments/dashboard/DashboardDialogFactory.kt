package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard

import utils.AppDialog

/**
 * Each call builds a new AppDialog; no instance is cached or shared between callers.
 */
internal object DashboardDialogFactory : Function0<AppDialog> {
    override fun invoke(): AppDialog {
        return AppDialog()
    }
}
