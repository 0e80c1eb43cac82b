/*
 * Creates a new RatingDialogHelper on every call; the object holds no state.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.alarm

import app.di.RatingDialogHelper

internal object AlarmSettingDialogFactory : () -> RatingDialogHelper {
    override fun invoke(): RatingDialogHelper {
        return RatingDialogHelper()
    }

}
