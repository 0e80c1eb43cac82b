package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.alarm

import app.ads.AdLoader2

internal object AlarmSettingNativeBannerFactory : () -> AdLoader2 {
    /**
     * Returns a new AdLoader2 on each call; instances are never shared.
     */
    override fun invoke(): AdLoader2 {
        return AdLoader2()
    }

}
