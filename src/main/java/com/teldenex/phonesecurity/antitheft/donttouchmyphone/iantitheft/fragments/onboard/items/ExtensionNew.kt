/*
 * Configures onboarding, language-choice and how-to-use screens by toggling visibility, label
 * text, background and a bounce animation on views of generated bindings. Most settings come from
 * AppPreferences, either as typed properties (onBoardBtnControl, onBoardBtnTextStart) or as raw
 * keys read through prefs with defaults. Each onBoardControl overload runs the same ordered steps:
 * skip control, button styling, which of three next buttons shows, then labels and arrow depending
 * on whether the page is last, optional animation, and finally checkStar for five star images.
 * Later steps can override visibility set by earlier ones, so their order matters. The language
 * extension takes its settings as arguments instead of reading preferences.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.onboard.items

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.di.AppPreferences
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R
import ui.binding.FragmentOnBoardThreeBinding
import ui.binding.FragmentOnBoardTwoBinding
import ui.binding.HowToUseBinding
import ui.binding.LanguagePageBinding
import ui.binding.OnboardPageOneBinding

/**
 * Holds no state. Every member is either an extension on a view binding or a small helper, so
 * repeated calls with the same inputs give the same view state.
 */
object ExtensionNew {

    /**
     * Sets up page one. Visibility from onBoardBtnControl is applied before the isLast branch,
     * which can hide btnNext again. For example, with control 1, text-start 2 and isLast true,
     * btnNext is made visible and then hidden, and the arrow is hidden too. The result is a last
     * page with neither. A null appPrefs skips every step except the reset of skip views and
     * checkStar.
     */
    fun OnboardPageOneBinding.onBoardControl(
        activity: Activity,
        isLast: Boolean,
        appPrefs: AppPreferences?
    ) {

        val skipBtn = this.skipBtn
        val skipAnim = this.skipAnim
        // Both skip keys default to true, so when prefs exist but the keys are unset, the animated
        // skip view shows and the plain skip button is hidden. With null appPrefs, both are
        // hidden.
        if (appPrefs != null && appPrefs.prefs!!.getBoolean("onBoardSkip", true)) {
            if (appPrefs.prefs!!.getBoolean("onBoardSkipAnimation", true)) {
                skipAnim.visible()
                skipBtn.gone()
            } else {
                skipAnim.gone()
                skipBtn.visible()
            }
        } else {
            skipBtn.gone()
            skipAnim.gone()
        }

        val continueBtnDown = this.continueBtnDown
        val continueBtn = this.continueBtn
        val btnNext = this.btnNext

        // The white-on-button_bg style is only applied, never reverted. When the flag is false,
        // the buttons keep whatever background and text color the layout gives them.
        if (appPrefs != null && appPrefs.prefs!!.getBoolean("onBoardBtnType", true)) {
            btnNext.setBackgroundResource(R.drawable.button_bg)
            btnNext.setTextColor(ContextCompat.getColor(activity, R.color.white))
            continueBtn.setBackgroundResource(R.drawable.button_bg)
            continueBtn.setTextColor(ContextCompat.getColor(activity, R.color.white))
            continueBtnDown.setBackgroundResource(R.drawable.button_bg)
            continueBtnDown.setTextColor(ContextCompat.getColor(activity, R.color.white))
        }
        // For values 1 to 3, exactly one of the three button variants stays visible. Any other
        // value, or a null appPrefs, leaves all three as the layout declared them. btnNextArrow is
        // not touched in this step.
        when (appPrefs?.onBoardBtnControl) {
            1 -> {
                btnNext.visible()
                continueBtn.gone()
                continueBtnDown.gone()
            }
            2 -> {
                continueBtn.visible()
                btnNext.gone()
                continueBtnDown.gone()
            }
            3 -> {
                continueBtnDown.visible()
                continueBtn.gone()
                btnNext.gone()
            }
        }

        val btnNextArrow = this.btnNextArrow

        // On the last page, every button gets the same finishing label, chosen by
        // onBoardBtnTextLast. Arrow visibility is only changed when onBoardBtnTextStart is 2.
        if (isLast) {
            if (appPrefs?.onBoardBtnTextStart == 2) {
                btnNext.gone()
                btnNextArrow.gone()
            }
            // The key defaults to 1, so unset preferences give the "done" label. A null appPrefs
            // makes the subject null, so no branch matches and the labels stay unchanged.
            when (appPrefs?.let { it.prefs!!.getInt("onBoardBtnTextLast", 1) }) {
                1 -> {
                    continueBtn.text = activity.getString(R.string.done)
                    continueBtnDown.text = activity.getString(R.string.done)
                    btnNext.text = activity.getString(R.string.done)
                }
                2 -> {
                    continueBtn.text = activity.getString(R.string.continue_btn)
                    continueBtnDown.text = activity.getString(R.string.continue_btn)
                    btnNext.text = activity.getString(R.string.continue_btn)
                }
                3 -> {
                    continueBtn.text = activity.getString(R.string.get_started)
                    continueBtnDown.text = activity.getString(R.string.get_started)
                    btnNext.text = activity.getString(R.string.get_started)
                }
            }
        } else {
            // Both branches set the same "next" label on all three buttons. They differ only when
            // onBoardBtnControl is 1: case 1 shows the text button and hides the arrow, and case 2
            // does the reverse. For other control values, the arrow keeps its layout visibility.
            when (appPrefs?.onBoardBtnTextStart) {
                1 -> {
                    // appPrefs is known to be non-null here, because the when subject only matches
                    // 1 or 2 when appPrefs?.onBoardBtnTextStart is non-null.
                    if (appPrefs.onBoardBtnControl == 1) {
                        btnNextArrow.gone()
                        btnNext.visible()
                    }
                    btnNext.text = activity.getString(R.string.next)
                    continueBtn.text = activity.getString(R.string.next)
                    continueBtnDown.text = activity.getString(R.string.next)
                }
                2 -> {
                    if (appPrefs.onBoardBtnControl == 1) {
                        btnNextArrow.visible()
                        btnNext.gone()
                    }
                    btnNext.text = activity.getString(R.string.next)
                    continueBtn.text = activity.getString(R.string.next)
                    continueBtnDown.text = activity.getString(R.string.next)
                }
            }
        }

        // One Animation instance, loaded from R.anim.bounce, is shared by all buttons, including
        // ones hidden by the earlier steps.
        if (appPrefs != null && appPrefs.prefs!!.getBoolean("onBoardButtonAnimation", true)) {
            val animation: Animation = AnimationUtils.loadAnimation(activity, R.anim.bounce)
            continueBtn.startAnimation(animation)
            continueBtnDown.startAnimation(animation)
            btnNext.startAnimation(animation)
            btnNext.startAnimation(animation)
        }

        val one = this.one
        val two = this.two
        val three = this.three
        val four = this.four
        val five = this.five

        // Runs last, and runs even when appPrefs is null. Its fallback star pattern therefore
        // still applies when no Wi-Fi or cellular network is available.
        checkStar(activity, appPrefs, one, two, three, four, five)

    }

    /**
     * Sets up page two with the same steps, keys and ordering as the page-one overload. Its
     * visibility and label results for each preference combination are identical, including hiding
     * both btnNext and the arrow on a last page when text-start is 2.
     */
    fun FragmentOnBoardTwoBinding.onBoardControl(
        activity: Activity,
        isLast: Boolean,
        appPrefs: AppPreferences?
    ) {

        val skipBtn = this.skipBtn
        val skipAnim = this.skipAnim
        if (appPrefs != null && appPrefs.prefs!!.getBoolean("onBoardSkip", true)) {
            if (appPrefs.prefs!!.getBoolean("onBoardSkipAnimation", true)) {
                skipAnim.visible()
                skipBtn.gone()
            } else {
                skipAnim.gone()
                skipBtn.visible()
            }
        } else {
            skipBtn.gone()
            skipAnim.gone()
        }

        val continueBtnDown = this.continueBtnDown
        val continueBtn = this.continueBtn
        val btnNext = this.btnNext

        // The style flag defaults to true, so a present prefs object without this key gives all
        // three buttons button_bg with white text.
        if (appPrefs != null && appPrefs.prefs!!.getBoolean("onBoardBtnType", true)) {
            btnNext.setBackgroundResource(R.drawable.button_bg)
            btnNext.setTextColor(ContextCompat.getColor(activity, R.color.white))
            continueBtn.setBackgroundResource(R.drawable.button_bg)
            continueBtn.setTextColor(ContextCompat.getColor(activity, R.color.white))
            continueBtnDown.setBackgroundResource(R.drawable.button_bg)
            continueBtnDown.setTextColor(ContextCompat.getColor(activity, R.color.white))
        }
        when (appPrefs?.onBoardBtnControl) {
            1 -> {
                btnNext.visible()
                continueBtn.gone()
                continueBtnDown.gone()
            }
            2 -> {
                continueBtn.visible()
                btnNext.gone()
                continueBtnDown.gone()
            }
            3 -> {
                continueBtnDown.visible()
                continueBtn.gone()
                btnNext.gone()
            }
        }

        val btnNextArrow = this.btnNextArrow

        // When text-start is 2, the last page drops btnNext and the arrow regardless of which
        // control variant was chosen above. continueBtn or continueBtnDown then remain if control
        // was 2 or 3.
        if (isLast) {
            if (appPrefs?.onBoardBtnTextStart == 2){
                btnNext.gone()
                btnNextArrow.gone()
            }
            when (appPrefs?.let { it.prefs!!.getInt("onBoardBtnTextLast", 1) }) {
                1 -> {
                    continueBtn.text = activity.getString(R.string.done)
                    continueBtnDown.text = activity.getString(R.string.done)
                    btnNext.text = activity.getString(R.string.done)
                }
                2 -> {
                    continueBtn.text = activity.getString(R.string.continue_btn)
                    continueBtnDown.text = activity.getString(R.string.continue_btn)
                    btnNext.text = activity.getString(R.string.continue_btn)
                }
                3 -> {
                    continueBtn.text = activity.getString(R.string.get_started)
                    continueBtnDown.text = activity.getString(R.string.get_started)
                    btnNext.text = activity.getString(R.string.get_started)
                }
            }
        } else {
            when (appPrefs?.onBoardBtnTextStart) {
                1 -> {
                    if (appPrefs.onBoardBtnControl == 1) {
                        btnNextArrow.gone()
                        btnNext.visible()
                    }
                    btnNext.text = activity.getString(R.string.next)
                    continueBtn.text = activity.getString(R.string.next)
                    continueBtnDown.text = activity.getString(R.string.next)
                }
                2 -> {
                    if (appPrefs.onBoardBtnControl == 1) {
                        btnNextArrow.visible()
                        btnNext.gone()
                    }
                    btnNext.text = activity.getString(R.string.next)
                    continueBtn.text = activity.getString(R.string.next)
                    continueBtnDown.text = activity.getString(R.string.next)
                }
            }
        }

        if (appPrefs != null && appPrefs.prefs!!.getBoolean("onBoardButtonAnimation", true)) {
            val animation: Animation = AnimationUtils.loadAnimation(activity, R.anim.bounce)
            continueBtn.startAnimation(animation)
            continueBtnDown.startAnimation(animation)
            btnNext.startAnimation(animation)
            btnNext.startAnimation(animation)
        }

        val one = this.one
        val two = this.two
        val three = this.three
        val four = this.four
        val five = this.five

        checkStar(activity, appPrefs, one, two, three, four, five)

    }

    /**
     * Sets up page three. It differs from the other overloads in how it treats btnNextArrow: every
     * control branch hides the arrow, and no path in this overload ever makes it visible. On a
     * last page with text-start 2, only the arrow is hidden, so btnNext keeps the visibility
     * chosen by onBoardBtnControl.
     */
    fun FragmentOnBoardThreeBinding.onBoardControl(
        activity: Activity,
        isLast: Boolean,
        appPrefs: AppPreferences?
    ) {

        val skipBtn = this.skipBtn
        val skipAnim = this.skipAnim
        if (appPrefs != null && appPrefs.prefs!!.getBoolean("onBoardSkip", true)) {
            if (appPrefs.prefs!!.getBoolean("onBoardSkipAnimation", true)) {
                skipAnim.visible()
                skipBtn.gone()
            } else {
                skipAnim.gone()
                skipBtn.visible()
            }
        } else {
            skipBtn.gone()
            skipAnim.gone()
        }

        val continueBtnDown = this.continueBtnDown
        val continueBtn = this.continueBtn
        val btnNext = this.btnNext

        if (appPrefs != null && appPrefs.prefs!!.getBoolean("onBoardBtnType", true)) {
            btnNext.setBackgroundResource(R.drawable.button_bg)
            btnNext.setTextColor(ContextCompat.getColor(activity, R.color.white))
            continueBtn.setBackgroundResource(R.drawable.button_bg)
            continueBtn.setTextColor(ContextCompat.getColor(activity, R.color.white))
            continueBtnDown.setBackgroundResource(R.drawable.button_bg)
            continueBtnDown.setTextColor(ContextCompat.getColor(activity, R.color.white))
        }
        // Unlike pages one and two, every matched branch here also hides btnNextArrow. A value
        // outside 1 to 3 leaves the arrow and all buttons as the layout set them.
        when (appPrefs?.onBoardBtnControl) {
            1 -> {
                btnNext.visible()
                this.btnNextArrow.gone()
                continueBtn.gone()
                continueBtnDown.gone()
            }
            2 -> {
                continueBtn.visible()
                btnNext.gone()
                this.btnNextArrow.gone()
                continueBtnDown.gone()
            }
            3 -> {
                continueBtnDown.visible()
                continueBtn.gone()
                btnNext.gone()
                this.btnNextArrow.gone()
            }
        }

        val btnNextArrow = this.btnNextArrow

        if (isLast) {
            // btnNext is left alone here. With control 1, this last page still shows btnNext,
            // labelled by onBoardBtnTextLast.
            if (appPrefs?.onBoardBtnTextStart == 2) {
                btnNextArrow.gone()
            }
            when (appPrefs?.let { it.prefs!!.getInt("onBoardBtnTextLast", 1) }) {
                1 -> {
                    continueBtn.text = activity.getString(R.string.done)
                    continueBtnDown.text = activity.getString(R.string.done)
                    btnNext.text = activity.getString(R.string.done)
                }
                2 -> {
                    continueBtn.text = activity.getString(R.string.continue_btn)
                    continueBtnDown.text = activity.getString(R.string.continue_btn)
                    btnNext.text = activity.getString(R.string.continue_btn)
                }
                3 -> {
                    continueBtn.text = activity.getString(R.string.get_started)
                    continueBtnDown.text = activity.getString(R.string.get_started)
                    btnNext.text = activity.getString(R.string.get_started)
                }
            }
        } else {
            when (appPrefs?.onBoardBtnTextStart) {
                1 -> {
                    if (appPrefs.onBoardBtnControl == 1) {
                        btnNextArrow.gone()
                        btnNext.visible()
                    }
                    btnNext.text = activity.getString(R.string.next)
                    continueBtn.text = activity.getString(R.string.next)
                    continueBtnDown.text = activity.getString(R.string.next)
                }
                2 -> {
                    // This branch behaves the same as case 1: with control 1, btnNext is shown and
                    // the arrow hidden. Text-start 2 therefore never shows the arrow on page
                    // three.
                    if (appPrefs.onBoardBtnControl == 1) {
                        btnNext.visible()
                        btnNextArrow.gone()
                    }
                    btnNext.text = activity.getString(R.string.next)
                    continueBtn.text = activity.getString(R.string.next)
                    continueBtnDown.text = activity.getString(R.string.next)
                }
            }
        }

        // As on the other pages, the bounce is started on continueBtn, continueBtnDown and btnNext
        // whether or not each is currently visible.
        if (appPrefs != null && appPrefs.prefs!!.getBoolean("onBoardButtonAnimation", true)) {
            val animation: Animation = AnimationUtils.loadAnimation(activity, R.anim.bounce)
            continueBtn.startAnimation(animation)
            continueBtnDown.startAnimation(animation)
            btnNext.startAnimation(animation)
            btnNext.startAnimation(animation)
        }

        val one = this.one
        val two = this.two
        val three = this.three
        val four = this.four
        val five = this.five

        checkStar(activity, appPrefs, one, two, three, four, five)

    }

    // Shows the star images by "fullNativeType" when Wi-Fi or cellular is available, otherwise the default pattern.
    private fun checkStar(
        activity: Activity, appPrefs: AppPreferences?,
        one: ImageView,
        two: ImageView,
        three: ImageView,
        four: ImageView,
        five: ImageView,
    ) {
        // Connectivity is read at call time only. Nothing listens for changes, so the stars
        // reflect the network state when the page was configured.
        val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        // A missing active network, or missing capabilities for it, falls through to the fallback
        // pattern at the end.
        if (network != null) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities != null) {
                // Only Wi-Fi or cellular transport counts. A network offering neither, such as
                // ethernet only, also gets the fallback pattern.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    )
                ) {
                    // Defaults to 3, which shows all five stars. The cases build on one pattern: 0
                    // shows one, three and five; 1 adds two; 2 adds four instead; 3 shows every
                    // star.
                    when (appPrefs?.let { it.prefs!!.getInt("fullNativeType", 3) }) {
                        0 -> {
                            one.visible()
                            two.gone()
                            three.visible()
                            four.gone()
                            five.visible()
                        }
                        1 -> {
                            one.visible()
                            two.visible()
                            three.visible()
                            four.gone()
                            five.visible()
                        }
                        2 -> {
                            one.visible()
                            two.gone()
                            three.visible()
                            four.visible()
                            five.visible()
                        }
                        3 -> {
                            one.visible()
                            two.visible()
                            three.visible()
                            four.visible()
                            five.visible()
                        }
                    }
                    // Returning here skips the fallback. If appPrefs is null or the stored value
                    // is outside 0 to 3, the stars keep their layout visibility even though a
                    // network is present.
                    return
                }
            }
        }
        // Fallback pattern, identical to case 0: the first, third and fifth stars show, and the
        // second and fourth are hidden.
        one.visible()
        two.gone()
        three.visible()
        four.gone()
        five.visible()
    }

    /**
     * GONE removes the view from layout so siblings reclaim its space. INVISIBLE, below, hides the
     * view but keeps its space.
     */
    fun View.gone(){
        this.visibility = View.GONE
    }
    fun View.visible(){
        this.visibility = View.VISIBLE
    }
    fun View.invisible(){
        this.visibility = View.INVISIBLE
    }

    /**
     * Configures the language page from arguments rather than preferences. state picks which
     * single control shows: 1 is applyLanguage, 2 applyLanguageUp, 3 applyLanguageDown, and 4 the
     * tick with all buttons hidden. For example, language(4, 2, true, activity) shows only the
     * tick, labels the hidden buttons "apply" and starts the bounce on them. Values outside 1 to 4
     * leave visibility or labels unchanged.
     */
    fun LanguagePageBinding.language(state: Int, textState: Int ,boolean: Boolean, activity: Activity){

        val tick = this.tick
        val applyLanguageDown = this.applyLanguageDown
        val applyLanguageUp = this.applyLanguageUp
        val applyLanguage = this.applyLanguage

        when (state) {
            1 -> {
                applyLanguage.visible()
                applyLanguageUp.gone()
                applyLanguageDown.gone()
                tick.gone()
            }
            2 -> {
                applyLanguageUp.visible()
                applyLanguage.gone()
                applyLanguageDown.gone()
                tick.gone()
            }
            3 -> {
                applyLanguageDown.visible()
                applyLanguage.gone()
                applyLanguageUp.gone()
                tick.gone()
            }
            4 -> {
                applyLanguage.gone()
                applyLanguageUp.gone()
                applyLanguageDown.gone()
                tick.visible()
            }
        }

        // Labels are set on all three apply buttons together, so switching state later needs no
        // relabelling.
        when (textState) {
            1 -> {
                applyLanguage.text = activity.getString(R.string.done)
                applyLanguageUp.text = activity.getString(R.string.done)
                applyLanguageDown.text = activity.getString(R.string.done)
            }
            2 -> {
                applyLanguage.text = activity.getString(R.string.apply)
                applyLanguageUp.text = activity.getString(R.string.apply)
                applyLanguageDown.text = activity.getString(R.string.apply)
            }
            3 -> {
                applyLanguage.text = activity.getString(R.string.continue_btn)
                applyLanguageUp.text = activity.getString(R.string.continue_btn)
                applyLanguageDown.text = activity.getString(R.string.continue_btn)
            }
            4 -> {
                applyLanguage.text = activity.getString(R.string.save)
                applyLanguageUp.text = activity.getString(R.string.save)
                applyLanguageDown.text = activity.getString(R.string.save)
            }
        }

        // The animation is started on all three buttons regardless of which one state made
        // visible, and is skipped entirely when boolean is false.
        if (boolean) {
            val animation: Animation = AnimationUtils.loadAnimation(activity, R.anim.bounce)
            applyLanguage.startAnimation(animation)
            applyLanguageUp.startAnimation(animation)
            applyLanguageDown.startAnimation(animation)
        }
    }

    /**
     * Configures the how-to-use page from its own htu-prefixed keys. It follows the onboarding
     * pattern of skip control, then a choice between two start buttons, then a label, then
     * animation. A null appPrefs leaves everything but the skip views untouched.
     */
    fun HowToUseBinding.onHtuControl(activity: Activity, appPrefs: AppPreferences?){
        val skipBtn = this.skip
        val skipAnim = this.skipAnim
        // Same defaults as onboarding: with prefs present but keys unset, the animated skip view
        // shows and the plain skip button is hidden.
        if (appPrefs != null && appPrefs.prefs!!.getBoolean("htuSkip", true)) {
            if (appPrefs.prefs!!.getBoolean("htuSkipAnimation", true)) {
                skipAnim.visible()
                skipBtn.gone()
            } else {
                skipAnim.gone()
                skipBtn.visible()
            }
        } else {
            skipBtn.gone()
            skipAnim.gone()
        }

        val startBtnDown = this.startBottom
        val startBtn = this.start

        // Defaults to 3, which shows the bottom button. Only 2 and 3 are matched, so a stored 1 or
        // any other value leaves both start buttons as the layout declared them.
        when (appPrefs?.let { it.prefs!!.getInt("htuBtnControl", 3) }){
            2 -> {
                startBtn.visible()
                startBtnDown.gone()
            }
            3 -> {
                startBtn.gone()
                startBtnDown.visible()
            }
        }

        // Defaults to 3, giving the "apply" label on both buttons. Only 1 ("done") and 3 are
        // matched, so other values keep the layout text.
        when (appPrefs?.let { it.prefs!!.getInt("htuBtnTextStart", 3) }){
            1 -> {
                startBtn.text = activity.getString(R.string.done)
                startBtnDown.text = activity.getString(R.string.done)
            }
            3 -> {
                startBtn.text = activity.getString(R.string.apply)
                startBtnDown.text = activity.getString(R.string.apply)
            }
        }

        // The bounce runs on both start buttons, including whichever one the control step hid.
        if (appPrefs != null && appPrefs.prefs!!.getBoolean("htuButtonAnimation", true)) {
            val animation: Animation = AnimationUtils.loadAnimation(activity, R.anim.bounce)
            startBtn.startAnimation(animation)
            startBtnDown.startAnimation(animation)
        }
    }

}
