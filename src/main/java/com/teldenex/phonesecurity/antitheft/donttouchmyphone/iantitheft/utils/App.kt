package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.utils

import app.ads.AppOpenAdManager
import app.di.HiltAppBase

/** The application: Hilt's singleton graph is built by [HiltAppBase]; app-open ads follow the activities. */
class App : HiltAppBase() {
    override fun onCreate() {
        super.onCreate()
        AppOpenAdManager(this)
    }
}
