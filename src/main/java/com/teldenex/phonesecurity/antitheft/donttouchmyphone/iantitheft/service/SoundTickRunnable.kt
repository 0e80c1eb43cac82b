package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.service

import android.media.AudioManager

/**
 * While the alarm sounds, puts the music stream back to the service's stored volume once a second,
 * so turning the volume down does not silence it. Posted on the service's sound handler, which
 * removes it when the alarm stops.
 */
class SoundTickRunnable(
    private val audioManager: AudioManager,
    private val service: AlarmService,
) : Runnable {
    override fun run() {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, service.defaultVolume, 0)
        service.soundHandler?.postDelayed(this, 1000L)
    }
}
