package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard

import app.di.RatingDialogHelper

/**
 * Each call builds a new RatingDialogHelper; no instance is cached or shared between callers.
 */
internal object DashboardDialogFactory : Function0<RatingDialogHelper> {
    override fun invoke(): RatingDialogHelper {
        return RatingDialogHelper()
    }
}
