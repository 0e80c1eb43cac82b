/*
 * Shows an ad tagged "onBack" through the alarm settings fragment when invoked.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.alarm

internal class BackPressAdCallback(private val fragment: AlarmSettingFragment) : () -> Unit {
    override fun invoke() {
        fragment.showAd("onBack")
    }

}
