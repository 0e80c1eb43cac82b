package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.alarm

import app.ads.ScreenAdLoader

internal object AlarmSettingNativeBannerFactory : () -> ScreenAdLoader {
    /**
     * Returns a new ScreenAdLoader on each call; instances are never shared.
     */
    override fun invoke(): ScreenAdLoader {
        return ScreenAdLoader()
    }

}
