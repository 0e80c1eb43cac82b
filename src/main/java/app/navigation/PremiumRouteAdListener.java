package app.navigation;

import app.ads.AdEventListener;
import app.viewmodel.OnBoardViewModel;

/**
 * The interstitial listener of the premium screen's route on (NavigationHelper.setupPremiumScreen,
 * mode 1). Once the ad is shown or dismissed, leavePremium is set, and the PremiumNavObserver
 * registered there moves on from the premium screen.
 */
public final class PremiumRouteAdListener implements AdEventListener {

    @Override
    public void onAdDismissed(int position, String tag) {
        leavePremium();
    }

    @Override
    public void onAdShown(int position, String tag) {
        leavePremium();
    }

    private void leavePremium() {
        // setupPremiumScreen stores the view model before it shows the ad.
        OnBoardViewModel viewModel = NavigationHelper.viewModel;
        if (viewModel != null) {
            viewModel.leavePremium.setValue(Boolean.TRUE);
        }
    }
}
