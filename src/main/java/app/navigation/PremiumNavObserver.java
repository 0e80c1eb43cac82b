/*
 * Reacts to leavePremium becoming true by moving from the premium screen to the first enabled
 * screen among language, onboarding, how-to-use and dashboard. It then writes false back to the
 * view model that NavigationHelper stored, so the same true value cannot trigger navigation twice.
 */
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

import app.di.AppPreferences;

import app.viewmodel.OnBoardViewModel;

public final class PremiumNavObserver implements Observer<Boolean> {
    public final AppPreferences prefHelper;
    public final Fragment fragment;

    public PremiumNavObserver(AppPreferences appPreferences, Fragment fragment) {
        this.prefHelper = appPreferences;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Boolean pressed) {
        // A false value is ignored, including the false this observer writes itself. A null value
        // would throw a NullPointerException on unboxing.
        if (!pressed.booleanValue()) {
            return;
        }
        AppPreferences appPreferences = this.prefHelper;
        Fragment fragment = this.fragment;
        // Unlike setupPremiumScreen, this ignores the flow mode and checks only the active flow's
        // show-flags. Example: primary flow with language off and onboarding on → onBoardFragment.
        if (appPreferences.isPrimaryFlow()) {
            if (appPreferences.primaryShowLanguage()) {
                NavigationHelper.navigateIfOnPremium(fragment, R.id.action_premiumFragment_to_languageFragment);
            } else if (appPreferences.primaryShowOnBoard()) {
                NavigationHelper.navigateIfOnPremium(fragment, R.id.action_premiumFragment_to_onBoardFragment);
            } else if (appPreferences.primaryShowHowToUse()) {
                NavigationHelper.navigateIfOnPremium(fragment, R.id.action_premiumFragment_to_howToUseFragment);
            } else {
                NavigationHelper.navigateIfOnPremium(fragment, R.id.action_premiumFragment_to_dashboardFragment);
            }
        } else if (appPreferences.secondaryShowLanguage()) {
            NavigationHelper.navigateIfOnPremium(fragment, R.id.action_premiumFragment_to_languageFragment);
        } else if (appPreferences.secondaryShowOnBoard()) {
            NavigationHelper.navigateIfOnPremium(fragment, R.id.action_premiumFragment_to_onBoardFragment);
        } else if (appPreferences.secondaryShowHowToUse()) {
            NavigationHelper.navigateIfOnPremium(fragment, R.id.action_premiumFragment_to_howToUseFragment);
        } else {
            NavigationHelper.navigateIfOnPremium(fragment, R.id.action_premiumFragment_to_dashboardFragment);
        }
        OnBoardViewModel onBoardViewModel = NavigationHelper.viewModel;
        if (onBoardViewModel == null) {
            return;
        }
        // LiveData hands its latest value to any observer that subscribes later, so resetting to
        // false stops a rebuilt premium screen from navigating again.
        onBoardViewModel.leavePremium.setValue(Boolean.FALSE);
    }
}
