/*
 * Sets up the buttons, skip controls and image views on the onboarding, how-to-use and language
 * screens, using stored preference values. The three onBoardControl overloads take different page
 * bindings but run the same steps in the same order. They show either the skip control or its
 * animated version, style the three next buttons, show one of them based on the current page, and
 * set its label based on whether this is the last fragment. They then start a bounce animation and
 * finish with checkStar. onHtuControl follows the same pattern for the how-to-use screen, while
 * language takes its choices as plain ints from the caller. When the preference holder is null,
 * the boolean-gated steps hide or skip, and the when blocks on a null subject match nothing, so
 * those views keep their layout defaults.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.onboard.items

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R

import app.di.AppPreferences as OnBoardState

import ui.binding.FragmentOnBoardThreeBinding as OnBoardBindingThree
import ui.binding.FragmentOnBoardTwoBinding as OnBoardBindingTwo
import ui.binding.HowToUseBinding as HtuBinding
import ui.binding.LanguagePageBinding as LanguageBinding
import ui.binding.OnboardPageOneBinding as OnBoardBindingOne

/**
 * Holds no state of its own. Every member acts only on the bindings, activity and preference
 * holder passed in, so calling it again on a rebind simply reapplies the same values.
 */
object Extension {


    /**
     * Configures onboarding page one. It reads keys from the holder's prefs, and currentPage and
     * lastPageIndex from the holder itself. Any change here must also be made in the two overloads
     * below, because all three repeat the same logic line for line.
     */
    fun onBoardControl(
        binding: OnBoardBindingOne,
        activity: Activity,
        lastFragment: Boolean,
        preferenceHelper: OnBoardState?
    ) {
        val skip = binding.skipBtn
        val skipAnimation = binding.skipAnim
        // Both keys default to true, so a holder with neither key stored shows the animated skip
        // control and hides the plain one. A null holder hides both.
        if(preferenceHelper != null && preferenceHelper.prefs!!.getBoolean("onBoardSkip",true)){
            if(preferenceHelper.prefs!!.getBoolean("onBoardSkipAnimation",true)){
                visible(skipAnimation)
                gone(skip)
            }
            else{
                gone(skipAnimation)
                visible(skip)
            }
        }
        else{
            gone(skip)
            gone(skipAnimation)
        }

        // These are three alternative next buttons in different positions. The currentPage switch
        // below picks which one is visible.
        val btnDown = binding.continueBtnDown
        val btnUp = binding.continueBtn
        val btn = binding.btnNext

        // The styling is only ever applied and never undone. When the key is false, the buttons
        // keep whatever background and text colour the layout gives them.
        if(preferenceHelper != null && preferenceHelper.prefs!!.getBoolean("onBoardBtnType",true)){
            btn.setBackgroundResource(R.drawable.button_bg)
            btn.setTextColor(ContextCompat.getColor(activity, R.color.white))
            btnUp.setBackgroundResource(R.drawable.button_bg)
            btnUp.setTextColor(ContextCompat.getColor(activity, R.color.white))
            btnDown.setBackgroundResource(R.drawable.button_bg)
            btnDown.setTextColor(ContextCompat.getColor(activity, R.color.white))
        }
        // 1 shows btnNext, 2 shows continueBtn and 3 shows continueBtnDown, hiding the other two
        // each time. Any other value, or a null holder, leaves all three as they were.
        when(preferenceHelper?.currentPage()){
            1 -> {
                visible(btn)
                gone(btnUp)
                gone(btnDown)
            }

            2 -> {
                visible(btnUp)
                gone(btn)
                gone(btnDown)
            }

            3 -> {
                visible(btnDown)
                gone(btnUp)
                gone(btn)
            }
        }

        // On the last fragment, a lastPageIndex of 2 hides btnNext even if the page switch just
        // showed it. For example, currentPage 1 with lastPageIndex 2 leaves none of the three
        // buttons visible.
        if(lastFragment){
            if(preferenceHelper?.lastPageIndex() == 2){
                gone(btn)
            }
            // The label is chosen for all three buttons at once. 1 gives done, 2 gives
            // continue_btn, and 3 (also the default when the key is missing) gives get_started.
            // Other values leave the text unchanged.
            when(preferenceHelper?.let { it.prefs!!.getInt("onBoardBtnTextLast",3) }){
               1 -> {
                   btnUp.text = activity.getString(R.string.done)
                   btnDown.text = activity.getString(R.string.done)
                   btn.text = activity.getString(R.string.done)
               }
                2 -> {
                    btnUp.text = activity.getString(R.string.continue_btn)
                    btnDown.text = activity.getString(R.string.continue_btn)
                    btn.text = activity.getString(R.string.continue_btn)
                }
                3 -> {
                    btnUp.text = activity.getString(R.string.get_started)
                    btnDown.text = activity.getString(R.string.get_started)
                    btn.text = activity.getString(R.string.get_started)
                }
            }
        }else{
            // On earlier fragments, only lastPageIndex values 1 and 2 set the next label. Other
            // values, or a null holder, leave the text from the layout.
            when(preferenceHelper?.lastPageIndex()){
                1 -> {
                    // After this pair of calls, btnNext ends up visible.
                    if(preferenceHelper.currentPage() == 1){
                        gone(btn)
                        visible(btn)
                    }
                    btn.text = activity.getString(R.string.next)
                    btnUp.text = activity.getString(R.string.next)
                    btnDown.text = activity.getString(R.string.next)
                }

                2 -> {
                    // After this pair of calls, btnNext ends up gone. With currentPage 1 and
                    // lastPageIndex 2, the page still shows no next button.
                    if(preferenceHelper.currentPage() == 1){
                        visible(btn)
                        gone(btn)
                    }
                    btn.text = activity.getString(R.string.next)
                    btnUp.text = activity.getString(R.string.next)
                    btnDown.text = activity.getString(R.string.next)
                }
            }
        }

        // A single loaded Animation instance is started on all three buttons, including the hidden
        // ones. The key defaults to true.
        if(preferenceHelper != null && preferenceHelper.prefs!!.getBoolean("onBoardButtonAnimation",true)){
            val anim = AnimationUtils.loadAnimation(activity,R.anim.bounce)
            btnUp.startAnimation(anim)
            btnDown.startAnimation(anim)
            btn.startAnimation(anim)
            btn.startAnimation(anim)
        }

        // Runs after the buttons are set, and only changes the five image views.
        checkStar(activity,preferenceHelper, binding.one,binding.Two,binding.three,binding.four,binding.five)

    }


    /**
     * Same steps and keys as the page-one overload, applied to the page-two binding, which has the
     * same view ids.
     */
    fun onBoardControl(
        binding: OnBoardBindingTwo,
        activity: Activity,
        lastFragment: Boolean,
        preferenceHelper: OnBoardState?
    ) {
        val skip = binding.skipBtn
        val skipAnimation = binding.skipAnim
        if(preferenceHelper != null && preferenceHelper.prefs!!.getBoolean("onBoardSkip",true)){
            if(preferenceHelper.prefs!!.getBoolean("onBoardSkipAnimation",true)){
                visible(skipAnimation)
                gone(skip)
            }
            else{
                gone(skipAnimation)
                visible(skip)
            }
        }
        else{
            gone(skip)
            gone(skipAnimation)
        }


        val btnDown = binding.continueBtnDown
        val btnUp = binding.continueBtn
        val btn = binding.btnNext
        if(preferenceHelper != null && preferenceHelper.prefs!!.getBoolean("onBoardBtnType",true)){
            btn.setBackgroundResource(R.drawable.button_bg)
            btn.setTextColor(ContextCompat.getColor(activity, R.color.white))
            btnUp.setBackgroundResource(R.drawable.button_bg)
            btnUp.setTextColor(ContextCompat.getColor(activity, R.color.white))
            btnDown.setBackgroundResource(R.drawable.button_bg)
            btnDown.setTextColor(ContextCompat.getColor(activity, R.color.white))

        }
        when(preferenceHelper?.currentPage()){
            1 -> {
                visible(btn)
                gone(btnUp)
                gone(btnDown)
            }

            2 -> {
                visible(btnUp)
                gone(btn)
                gone(btnDown)
            }

            3 -> {
                visible(btnDown)
                gone(btnUp)
                gone(btn)
            }
        }

        if(lastFragment){
            if(preferenceHelper?.lastPageIndex() == 2){
                gone(btn)
            }
            when(preferenceHelper?.let { it.prefs!!.getInt("onBoardBtnTextLast",3) }){
                1 -> {
                    btnUp.text = activity.getString(R.string.done)
                    btnDown.text = activity.getString(R.string.done)
                    btn.text = activity.getString(R.string.done)
                }
                2 -> {
                    btnUp.text = activity.getString(R.string.continue_btn)
                    btnDown.text = activity.getString(R.string.continue_btn)
                    btn.text = activity.getString(R.string.continue_btn)
                }
                3 -> {
                    btnUp.text = activity.getString(R.string.get_started)
                    btnDown.text = activity.getString(R.string.get_started)
                    btn.text = activity.getString(R.string.get_started)
                }
            }
        }else{
            when(preferenceHelper?.lastPageIndex()){
                1 -> {
                    if(preferenceHelper.currentPage() == 1){
                        gone(btn)
                        visible(btn)
                    }
                    btn.text = activity.getString(R.string.next)
                    btnUp.text = activity.getString(R.string.next)
                    btnDown.text = activity.getString(R.string.next)
                }

                2 -> {
                    if(preferenceHelper.currentPage() == 1){
                        visible(btn)
                        gone(btn)
                    }
                    btn.text = activity.getString(R.string.next)
                    btnUp.text = activity.getString(R.string.next)
                    btnDown.text = activity.getString(R.string.next)
                }
            }
        }

        if(preferenceHelper != null && preferenceHelper.prefs!!.getBoolean("onBoardButtonAnimation",true)){
            val anim = AnimationUtils.loadAnimation(activity,R.anim.bounce)
            btnUp.startAnimation(anim)
            btnDown.startAnimation(anim)
            btn.startAnimation(anim)
            btn.startAnimation(anim)
        }
        // The network check again runs last, touching only the image views.
        checkStar(activity,preferenceHelper, binding.one,binding.Two,binding.three,binding.four,binding.five)

    }


    /**
     * Same steps and keys as the other two overloads, applied to the page-three binding.
     */
    fun onBoardControl(
        binding: OnBoardBindingThree,
        activity: Activity,
        lastFragment: Boolean,
        preferenceHelper: OnBoardState?
    ) {
        val skip = binding.skipBtn
        val skipAnimation = binding.skipAnim
        if(preferenceHelper != null && preferenceHelper.prefs!!.getBoolean("onBoardSkip",true)){
            if(preferenceHelper.prefs!!.getBoolean("onBoardSkipAnimation",true)){
                visible(skipAnimation)
                gone(skip)
            }
            else{
                gone(skipAnimation)
                visible(skip)
            }
        }
        else{
            gone(skip)
            gone(skipAnimation)
        }

        val btnDown = binding.continueBtnDown
        val btnUp = binding.continueBtn
        val btn = binding.btnNext
        if(preferenceHelper != null && preferenceHelper.prefs!!.getBoolean("onBoardBtnType",true)){
            btn.setBackgroundResource(R.drawable.button_bg)
            btn.setTextColor(ContextCompat.getColor(activity, R.color.white))
            btnUp.setBackgroundResource(R.drawable.button_bg)
            btnUp.setTextColor(ContextCompat.getColor(activity, R.color.white))
            btnDown.setBackgroundResource(R.drawable.button_bg)
            btnDown.setTextColor(ContextCompat.getColor(activity, R.color.white))
        }
        when(preferenceHelper?.currentPage()){
            1 -> {
                visible(btn)
                gone(btnUp)
                gone(btnDown)
            }

            2 -> {
                visible(btnUp)
                gone(btn)
                gone(btnDown)
            }

            3 -> {
                visible(btnDown)
                gone(btnUp)
                gone(btn)
            }
        }

        if(lastFragment){
            if(preferenceHelper?.lastPageIndex() == 2){
                gone(btn)
            }
            when(preferenceHelper?.let { it.prefs!!.getInt("onBoardBtnTextLast",3) }){
                1 -> {
                    btnUp.text = activity.getString(R.string.done)
                    btnDown.text = activity.getString(R.string.done)
                    btn.text = activity.getString(R.string.done)
                }
                2 -> {
                    btnUp.text = activity.getString(R.string.continue_btn)
                    btnDown.text = activity.getString(R.string.continue_btn)
                    btn.text = activity.getString(R.string.continue_btn)
                }
                3 -> {
                    btnUp.text = activity.getString(R.string.get_started)
                    btnDown.text = activity.getString(R.string.get_started)
                    btn.text = activity.getString(R.string.get_started)
                }
            }
        }else{
            when(preferenceHelper?.lastPageIndex()){
                1 -> {
                    if(preferenceHelper.currentPage() == 1){
                        gone(btn)
                        visible(btn)
                    }
                    btn.text = activity.getString(R.string.next)
                    btnUp.text = activity.getString(R.string.next)
                    btnDown.text = activity.getString(R.string.next)
                }

                2 -> {
                    if(preferenceHelper.currentPage() == 1){
                        visible(btn)
                        gone(btn)
                    }
                    btn.text = activity.getString(R.string.next)
                    btnUp.text = activity.getString(R.string.next)
                    btnDown.text = activity.getString(R.string.next)
                }
            }
        }

        if(preferenceHelper != null && preferenceHelper.prefs!!.getBoolean("onBoardButtonAnimation",true)){
            val anim = AnimationUtils.loadAnimation(activity,R.anim.bounce)
            btnUp.startAnimation(anim)
            btnDown.startAnimation(anim)
            btn.startAnimation(anim)
            btn.startAnimation(anim)
        }
        // Final step, the same as in the other overloads.
        checkStar(activity,preferenceHelper, binding.one,binding.Two,binding.three,binding.four,binding.five)

    }


    /**
     * Shows or hides five image views based on connectivity. With an active network that has a
     * wifi or cellular transport, the pattern comes from the stored fullNativeType int. Otherwise
     * it uses a fixed pattern that shows one, three and five and hides two and four. Reading
     * activeNetwork requires the network-state permission and API 23 or later.
     */
    private fun checkStar(
        activity: Activity,
        sp : OnBoardState?,
        one: ImageView,
        two: ImageView,
        three: ImageView,
        four: ImageView,
        five: ImageView
    ) {
        // getNetworkCapabilities can return null for a network that has just disconnected. The
        // check below sends that case to the fixed pattern.
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        if (network != null) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            // A network with neither transport, for example ethernet only, counts the same as no
            // network.
            if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {
                // The default is 3, which shows all five views. 1 hides four, 2 hides two, and 0
                // gives the same pattern as the offline case. A null holder, or a value outside 0
                // to 3, matches nothing, so the views keep their layout visibility even when
                // online.
                when(sp?.let { it.prefs!!.getInt("fullNativeType",3) }){
                    1 -> {
                        visible(one)
                        visible(two)
                        visible(three)
                        gone(four)
                        visible(five)
                    }

                    0 -> {
                        visible(one)
                        gone(two)
                        visible(three)
                        gone(four)
                        visible(five)
                    }

                    2 -> {
                        visible(one)
                        gone(two)
                        visible(three)
                        visible(four)
                        visible(five)
                    }

                    3 -> {
                        visible(one)
                        visible(two)
                        visible(three)
                        visible(four)
                        visible(five)
                    }
                }
            }else{
                visible(one)
                gone(two)
                visible(three)
                gone(four)
                visible(five)
            }
        }else{
            visible(one)
            gone(two)
            visible(three)
            gone(four)
            visible(five)
        }
    }



    /**
     * GONE in gone() removes the view from layout, while invisible() keeps its space. Every method
     * here uses only visible and gone.
     */
    fun visible(v : View)
    {
        v.visibility = View.VISIBLE
    }

    fun gone(v : View)
    {
        v.visibility = View.GONE
    }

    fun invisible(v: View)
    {
        v.visibility = View.INVISIBLE
    }

    /**
     * Configures the how-to-use screen with its own htu keys, in the same order as onboarding:
     * skip control, which start button shows, its label, then the animation.
     */
    fun onHtuControl(binding: HtuBinding,activity: Activity, preferenceHelper: OnBoardState?) {
        val skip = binding.skip
        val skipAnimation = binding.skipAnim

        // Both booleans default to true, so a missing key shows the animated skip. A null holder
        // hides both skip views.
        if(preferenceHelper != null && preferenceHelper.prefs!!.getBoolean("htuSkip",true)){
            if(preferenceHelper.prefs!!.getBoolean("htuSkipAnimation",true)){
                visible(skipAnimation)
                gone(skip)
            }else{
                gone(skipAnimation)
                visible(skip)
            }
        }
        else{
            gone(skip)
            gone(skipAnimation)
        }
        val startBottom = binding.startBottom
        val start = binding.start
        // The default is 3, which shows only the bottom start button, and 2 shows only the top
        // one. Any other value, including 1, leaves both as the layout has them.
        when(preferenceHelper?.let { it.prefs!!.getInt("htuBtnControl",3) }){
            2 -> {
                visible(start)
                gone(startBottom)
            }

            3 -> {
                gone(start)
                visible(startBottom)
            }
        }
        // 1 sets done and 3, the default, sets apply on both buttons. 2 and other values leave the
        // text unchanged.
        when(preferenceHelper?.let { it.prefs!!.getInt("htuBtnTextStart",3) }){
            1 -> {
                start.text = activity.getString(R.string.done)
                startBottom.text = activity.getString(R.string.done)
            }
            3 -> {
                start.text = activity.getString(R.string.apply)
                startBottom.text = activity.getString(R.string.apply)
            }
        }
        // Both start buttons get the same animation instance whichever one is visible. A null
        // holder skips the animation.
        if(preferenceHelper != null && preferenceHelper.prefs!!.getBoolean("htuButtonAnimation",true)){
            val anim = AnimationUtils.loadAnimation(activity,R.anim.bounce)
            start.startAnimation(anim)
            startBottom.startAnimation(anim)
        }


    }
    /**
     * Configures the language screen from values the caller supplies instead of reading prefs
     * here. isStart alone decides the bounce animation.
     */
    fun language(
        binding : LanguageBinding,
        languageBtnControl : Int,
        languageBtnText : Int,
        isStart : Boolean,
        activity: Activity
    )
    {
        val tick = binding.tick
        val hideTop = binding.applyLanguageUp
        val hideBottom = binding.applyLanguageDown
        val showTop = binding.applyLanguage
        // Values 1 to 3 show exactly one of the three apply buttons and hide the tick. 4 hides
        // every button and shows only the tick. Any other value changes no visibility.
        when(languageBtnControl){
            1 -> {
                visible(showTop)
                gone(hideTop)
                gone(hideBottom)
                gone(tick)
            }
            2 -> {
                visible(hideTop)
                gone(showTop)
                gone(hideBottom)
                gone(tick)
            }
            3 -> {
                visible(hideBottom)
                gone(showTop)
                gone(hideTop)
                gone(tick)
            }
            4 -> {
                gone(showTop)
                gone(hideTop)
                gone(hideBottom)
                visible(tick)
            }
        }
        // 1 sets done, 2 apply, 3 continue_btn and 4 save on all three buttons. Other values leave
        // the text. Labels are set even when languageBtnControl is 4 and the buttons are hidden.
        when(languageBtnText){
            1 -> {
                showTop.text = activity.getString(R.string.done)
                hideTop.text = activity.getString(R.string.done)
                hideBottom.text = activity.getString(R.string.done)
            }
            2 -> {
                showTop.text = activity.getString(R.string.apply)
                hideTop.text = activity.getString(R.string.apply)
                hideBottom.text = activity.getString(R.string.apply)
            }
            3 -> {
                showTop.text = activity.getString(R.string.continue_btn)
                hideTop.text = activity.getString(R.string.continue_btn)
                hideBottom.text = activity.getString(R.string.continue_btn)
            }
            4 -> {
                showTop.text = activity.getString(R.string.save)
                hideTop.text = activity.getString(R.string.save)
                hideBottom.text = activity.getString(R.string.save)
            }
        }
        // With languageBtnControl 4, the animation still runs, but only on the hidden buttons, so
        // nothing visible moves.
        if(isStart){
            val anim = AnimationUtils.loadAnimation(activity,R.anim.bounce)
            showTop.startAnimation(anim)
            hideTop.startAnimation(anim)
            hideBottom.startAnimation(anim)
        }
    }
}
