/*
 * Reacts to string commands from a flow by reading or stepping the music stream volume and
 * mirroring it on the alarm settings seekbars. Any other value, including null, does nothing.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.alarm

import android.media.AudioManager

import kotlinx.coroutines.flow.FlowCollector

internal class AlarmSettingVolumeCollector(private val fragment: AlarmSettingFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val audioManager = fragment.audioManager
        // With no AudioManager both values fall back to 0, so "up" and "down" change nothing.
        val currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
        val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 0

        when (value) {
            "progress" -> {
                // Only the main seekbar is synced here; seekbarFade keeps its value.
                fragment.binding?.alarmSettingItems?.seekbar?.progress = currentVolume
            }

            "up" -> {
                // Caps at the stream maximum: at 15 of 15 nothing happens, while at 7 the volume
                // and both seekbars become 8.
                if (currentVolume < maxVolume) {
                    audioManager?.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        currentVolume + 1,
                        AudioManager.FLAG_SHOW_UI
                    )
                    fragment.binding?.alarmSettingItems?.seekbar?.progress = currentVolume + 1
                    fragment.binding?.alarmSettingItems?.seekbarFade?.progress = currentVolume + 1
                }
            }

            "down" -> {
                // Stops at 0, so the volume never goes negative; both seekbars then show the new
                // level.
                if (currentVolume > 0) {
                    audioManager?.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        currentVolume - 1,
                        AudioManager.FLAG_SHOW_UI
                    )
                    fragment.binding?.alarmSettingItems?.seekbar?.progress = currentVolume - 1
                    fragment.binding?.alarmSettingItems?.seekbarFade?.progress = currentVolume - 1
                }
            }
        }
    }
}
