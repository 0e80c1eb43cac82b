/*
 * Moves a Fragment along its navigation graph, but only when the graph's current destination is
 * the expected screen, and prints and swallows any navigation failure. routeFromSplash picks the
 * first screen after the splash from the active flow (primary or secondary), its mode number and a
 * set of show-flags read from AppPreferences. setupPremiumScreen picks the screen that follows the
 * premium screen: for mode 1 it calls AdTimestamp.showInterstitial instead of navigating, and for
 * other modes it navigates at once. It also stores the view model in a static field and registers
 * a PremiumNavObserver on leavePremium. That observer later reads the stored model back to reset
 * the flag after it navigates.
 */
package app.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.ViewKt;
import androidx.navigation.fragment.FragmentKt;
import kotlin.jvm.internal.Intrinsics;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

import app.di.AppPreferences;

import app.viewmodel.OnBoardViewModel;

import timing.AdTimestamp;

public abstract class NavigationHelper {
    /**
     * Set to true by routeFromSplash only when the active flow has premium enabled and its mode is
     * 5. Nothing in this class sets it back to false, so once set it stays true for the life of
     * the process.
     */
    public static boolean fromSplash = false;
    /**
     * The last view model passed to setupPremiumScreen; each call replaces it. It is null until
     * the first call, and PremiumNavObserver checks for that before resetting leavePremium.
     */
    public static OnBoardViewModel viewModel;
    /**
     * One shared instance, passed as the listener to both showInterstitial calls in
     * setupPremiumScreen.
     */
    public static final PremiumRouteAdListener navigationState = new PremiumRouteAdListener();

    /**
     * Runs actionId only while the fragment is visible and the controller's current destination is
     * languageFragment. Without this guard, a repeated or late call would fire an action from the
     * wrong destination, which NavController rejects with IllegalArgumentException. The bundle
     * always carries FROM_SPLASH=true, whoever the caller is.
     */
    public static final void navigateIfOnLanguage(Fragment fragment, int actionId) {
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("FROM_SPLASH", true);
            if (fragment.isVisible()) {
                NavController findNavController = FragmentKt.findNavController(fragment);
                NavDestination currentDestination = findNavController.getCurrentDestination();
                if (currentDestination != null && currentDestination.getId() == R.id.languageFragment) {
                    findNavController.navigate(actionId, bundle);
                }
            }
        } catch (IllegalStateException e) {
            // A missing NavController (IllegalStateException) or an unknown action
            // (IllegalArgumentException) is printed and dropped, so the caller gets no error and
            // the screen simply stays where it is.
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same guard-then-navigate pattern as navigateIfOnLanguage, but the required current
     * destination is onBoardFragment. It adds the same FROM_SPLASH=true bundle and swallows
     * failures the same way.
     */
    public static final void navigateIfOnOnBoard(Fragment fragment, int actionId) {
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("FROM_SPLASH", true);
            if (fragment.isVisible()) {
                NavController findNavController = FragmentKt.findNavController(fragment);
                NavDestination currentDestination = findNavController.getCurrentDestination();
                if (currentDestination != null && currentDestination.getId() == R.id.onBoardFragment) {
                    findNavController.navigate(actionId, bundle);
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern with premiumFragment as the required destination. Unlike the other three
     * navigateIfOn methods, the null check on fragment sits outside the try. A null fragment
     * therefore throws a NullPointerException to the caller instead of being printed and
     * swallowed.
     */
    public static final void navigateIfOnPremium(Fragment fragment, int actionId) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("FROM_SPLASH", true);
            if (fragment.isVisible()) {
                NavController findNavController = FragmentKt.findNavController(fragment);
                NavDestination currentDestination = findNavController.getCurrentDestination();
                if (currentDestination != null && currentDestination.getId() == R.id.premiumFragment) {
                    findNavController.navigate(actionId, bundle);
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern with splashFragment as the required destination. Every navigation in
     * routeFromSplash goes through here, so each of those transitions carries FROM_SPLASH=true.
     */
    public static final void navigateIfOnSplash(Fragment fragment, int actionId) {
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("FROM_SPLASH", true);
            if (fragment.isVisible()) {
                NavController findNavController = FragmentKt.findNavController(fragment);
                NavDestination currentDestination = findNavController.getCurrentDestination();
                if (currentDestination != null && currentDestination.getId() == R.id.splashFragment) {
                    findNavController.navigate(actionId, bundle);
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires the fragment to be both added and visible, and the current destination to be
     * splashFragment. It then fetches the controller a second time from the fragment's view and
     * runs the fixed splash-to-dashboard action with no bundle. If getView() returns null, nothing
     * happens.
     */
    public static final void navigateSplashToDashboard(Fragment fragment) {
        View view;
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        try {
            if (fragment.isAdded() && fragment.isVisible()) {
                NavDestination currentDestination = FragmentKt.findNavController(fragment).getCurrentDestination();
                if (currentDestination != null && currentDestination.getId() == R.id.splashFragment && (view = fragment.getView()) != null) {
                    NavController findNavController = ViewKt.findNavController(view);
                    if (findNavController != null) {
                        findNavController.navigate(R.id.action_splashFragment_to_dashboardFragment);
                    }
                }
            }
        } catch (NullPointerException e) {
            // Any failure from either controller lookup or from navigate is printed and ignored,
            // so the fragment stays on the splash screen.
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * General form of the guarded navigation: the caller supplies both the required destination
     * and the action. The bundle is passed through unchanged, with no FROM_SPLASH entry added. The
     * added/visible test sits outside the try, so a hidden or detached fragment is a plain no-op.
     * Example: (f, R.id.splashFragment, R.id.action_splashFragment_to_dashboardFragment, null)
     * behaves like navigateSplashToDashboard.
     */
    public static final void navigateIfAtDestination(Fragment fragment, int destinationId, int actionId, Bundle bundle) {
        View view;
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        if (fragment.isAdded() && fragment.isVisible()) {
            try {
                NavDestination currentDestination = FragmentKt.findNavController(fragment).getCurrentDestination();
                if (currentDestination != null && currentDestination.getId() == destinationId && (view = fragment.getView()) != null) {
                    NavController findNavController = ViewKt.findNavController(view);
                    if (findNavController != null) {
                        findNavController.navigate(actionId, bundle);
                    }
                }
            } catch (NullPointerException e) {
                // Exceptions from the lookup or from navigate end here and are only printed; the
                // method never reports failure to its caller.
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wires the premium screen's exit and decides where it leads. The observer registered here
     * handles a later leavePremium=true. The branch below then handles the immediate case, based
     * on the flow and mode stored in AppPreferences.
     */
    public static final void setupPremiumScreen(Fragment fragment, Activity activity, OnBoardViewModel viewModel) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // Kept in a static field so PremiumNavObserver can reach the same model and reset
        // leavePremium after it navigates.
        NavigationHelper.viewModel = viewModel;
        AppPreferences companion = AppPreferences.getPrefs(activity);
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        // Bound to the view's lifecycle, so the observer stops receiving values once the
        // fragment's view is destroyed. A new observer is added on every call.
        viewModel.leavePremium.observe(viewLifecycleOwner, new PremiumNavObserver(companion, fragment));
        // Mode 1 leaves routing to showInterstitial and does not navigate here. The other modes
        // try a shrinking list of screens in order. Mode 2 tries language, onboarding, how-to-use,
        // then dashboard; mode 3 starts at onboarding; mode 4 only considers how-to-use. Any other
        // value goes straight to dashboard. Example: mode 3, onboarding off, how-to-use on →
        // howToUseFragment.
        if (companion.isPrimaryFlow()) {
            int primaryMode = companion.primaryFlowMode();
            if (primaryMode == 1) {
                // navigationState and AdState.INSTANCE are shared singletons, so repeated setups
                // pass the same objects each time.
                AdTimestamp.showInterstitial(activity, navigationState, companion, AdState.INSTANCE);
            } else if (primaryMode == 2) {
                if (companion.primaryShowLanguage()) {
                    navigateIfOnPremium(fragment, R.id.action_premiumFragment_to_languageFragment);
                } else if (companion.primaryShowOnBoard()) {
                    navigateIfOnPremium(fragment, R.id.action_premiumFragment_to_onBoardFragment);
                } else if (companion.primaryShowHowToUse()) {
                    navigateIfOnPremium(fragment, R.id.action_premiumFragment_to_howToUseFragment);
                } else {
                    navigateIfOnPremium(fragment, R.id.action_premiumFragment_to_dashboardFragment);
                }
            } else if (primaryMode == 3) {
                if (companion.primaryShowOnBoard()) {
                    navigateIfOnPremium(fragment, R.id.action_premiumFragment_to_onBoardFragment);
                } else if (companion.primaryShowHowToUse()) {
                    navigateIfOnPremium(fragment, R.id.action_premiumFragment_to_howToUseFragment);
                } else {
                    navigateIfOnPremium(fragment, R.id.action_premiumFragment_to_dashboardFragment);
                }
            } else if (primaryMode == 4) {
                if (companion.primaryShowHowToUse()) {
                    navigateIfOnPremium(fragment, R.id.action_premiumFragment_to_howToUseFragment);
                } else {
                    navigateIfOnPremium(fragment, R.id.action_premiumFragment_to_dashboardFragment);
                }
            } else {
                navigateIfOnPremium(fragment, R.id.action_premiumFragment_to_dashboardFragment);
            }
        } else {
            // The secondary flow mirrors the primary branch exactly, but reads the secondary mode
            // and secondary show-flags instead.
            int secondaryMode = companion.secondaryFlowMode();
            if (secondaryMode == 1) {
                // As in the primary branch, mode 1 hands off to showInterstitial and does not
                // navigate from this method.
                AdTimestamp.showInterstitial(activity, navigationState, companion, AdState.INSTANCE);
            } else if (secondaryMode == 2) {
                if (companion.secondaryShowLanguage()) {
                    navigateIfOnPremium(fragment, R.id.action_premiumFragment_to_languageFragment);
                } else if (companion.secondaryShowOnBoard()) {
                    navigateIfOnPremium(fragment, R.id.action_premiumFragment_to_onBoardFragment);
                } else if (companion.secondaryShowHowToUse()) {
                    navigateIfOnPremium(fragment, R.id.action_premiumFragment_to_howToUseFragment);
                } else {
                    navigateIfOnPremium(fragment, R.id.action_premiumFragment_to_dashboardFragment);
                }
            } else if (secondaryMode == 3) {
                if (companion.secondaryShowOnBoard()) {
                    navigateIfOnPremium(fragment, R.id.action_premiumFragment_to_onBoardFragment);
                } else if (companion.secondaryShowHowToUse()) {
                    navigateIfOnPremium(fragment, R.id.action_premiumFragment_to_howToUseFragment);
                } else {
                    navigateIfOnPremium(fragment, R.id.action_premiumFragment_to_dashboardFragment);
                }
            } else if (secondaryMode == 4) {
                if (companion.secondaryShowHowToUse()) {
                    navigateIfOnPremium(fragment, R.id.action_premiumFragment_to_howToUseFragment);
                } else {
                    navigateIfOnPremium(fragment, R.id.action_premiumFragment_to_dashboardFragment);
                }
            } else {
                navigateIfOnPremium(fragment, R.id.action_premiumFragment_to_dashboardFragment);
            }
        }
    }

    /**
     * Chooses the first screen after the splash. The active flow's mode fixes where the premium
     * screen falls in the order language, onboarding, how-to-use, dashboard. Each navigation goes
     * through navigateIfOnSplash, so nothing happens unless the splash screen is still current and
     * visible.
     */
    public static final void routeFromSplash(Fragment fragment, Activity activity) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        AppPreferences companion = AppPreferences.getPrefs(activity);
        // In flow mode 5 the premium screen is not opened from here
        if (companion.isPrimaryFlow()) {
            // Only the combination of premium enabled and mode 5 sets the flag. Mode 5 with
            // premium disabled, or any other mode, leaves fromSplash unchanged.
            if (companion.primaryShowPremium() && companion.primaryFlowMode() == 5) {
                fromSplash = true;
            }
        } else if (companion.secondaryShowPremium() && companion.secondaryFlowMode() == 5) {
            fromSplash = true;
        }
        // Where premium falls in each mode: mode 1 never offers it; mode 2 puts it first; mode 3
        // puts it after language; mode 4 puts it after onboarding. Each chain ends with
        // how-to-use, then dashboard. Example: mode 4 with language off, onboarding off and
        // premium on → premiumFragment.
        if (companion.isPrimaryFlow()) {
            int primaryMode = companion.primaryFlowMode();
            if (primaryMode == 1) {
                if (companion.primaryShowLanguage()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_languageFragment);
                } else if (companion.primaryShowOnBoard()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_onBoardFragment);
                } else if (companion.primaryShowHowToUse()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_howToUseFragment);
                } else {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_dashboardFragment);
                }
            } else if (primaryMode == 2) {
                if (companion.primaryShowPremium()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_premiumFragment);
                } else if (companion.primaryShowLanguage()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_languageFragment);
                } else if (companion.primaryShowOnBoard()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_onBoardFragment);
                } else if (companion.primaryShowHowToUse()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_howToUseFragment);
                } else {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_dashboardFragment);
                }
            } else if (primaryMode == 3) {
                if (companion.primaryShowLanguage()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_languageFragment);
                } else if (companion.primaryShowPremium()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_premiumFragment);
                } else if (companion.primaryShowOnBoard()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_onBoardFragment);
                } else if (companion.primaryShowHowToUse()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_howToUseFragment);
                } else {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_dashboardFragment);
                }
            } else if (primaryMode == 4) {
                if (companion.primaryShowLanguage()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_languageFragment);
                } else if (companion.primaryShowOnBoard()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_onBoardFragment);
                } else if (companion.primaryShowPremium()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_premiumFragment);
                } else if (companion.primaryShowHowToUse()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_howToUseFragment);
                } else {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_dashboardFragment);
                }
            } else if (primaryMode != 5) {
                navigateIfOnSplash(fragment, R.id.action_splashFragment_to_dashboardFragment);
            } else if (companion.primaryShowLanguage()) {
                navigateIfOnSplash(fragment, R.id.action_splashFragment_to_languageFragment);
            } else if (companion.primaryShowOnBoard()) {
                navigateIfOnSplash(fragment, R.id.action_splashFragment_to_onBoardFragment);
            } else if (companion.primaryShowHowToUse()) {
                navigateIfOnSplash(fragment, R.id.action_splashFragment_to_howToUseFragment);
            } else {
                navigateIfOnSplash(fragment, R.id.action_splashFragment_to_dashboardFragment);
            }
        } else {
            // The secondary flow repeats the primary mode table, but reads secondaryFlowMode and
            // the secondary show-flags.
            int secondaryMode = companion.secondaryFlowMode();
            if (secondaryMode == 1) {
                if (companion.secondaryShowLanguage()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_languageFragment);
                } else if (companion.secondaryShowOnBoard()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_onBoardFragment);
                } else if (companion.secondaryShowHowToUse()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_howToUseFragment);
                } else {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_dashboardFragment);
                }
            } else if (secondaryMode == 2) {
                if (companion.secondaryShowPremium()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_premiumFragment);
                } else if (companion.secondaryShowLanguage()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_languageFragment);
                } else if (companion.secondaryShowOnBoard()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_onBoardFragment);
                } else if (companion.secondaryShowHowToUse()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_howToUseFragment);
                } else {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_dashboardFragment);
                }
            } else if (secondaryMode == 3) {
                if (companion.secondaryShowLanguage()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_languageFragment);
                } else if (companion.secondaryShowPremium()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_premiumFragment);
                } else if (companion.secondaryShowOnBoard()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_onBoardFragment);
                } else if (companion.secondaryShowHowToUse()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_howToUseFragment);
                } else {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_dashboardFragment);
                }
            } else if (secondaryMode == 4) {
                if (companion.secondaryShowLanguage()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_languageFragment);
                } else if (companion.secondaryShowOnBoard()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_onBoardFragment);
                } else if (companion.secondaryShowPremium()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_premiumFragment);
                } else if (companion.secondaryShowHowToUse()) {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_howToUseFragment);
                } else {
                    navigateIfOnSplash(fragment, R.id.action_splashFragment_to_dashboardFragment);
                }
            } else if (secondaryMode != 5) {
                navigateIfOnSplash(fragment, R.id.action_splashFragment_to_dashboardFragment);
            } else if (companion.secondaryShowLanguage()) {
                navigateIfOnSplash(fragment, R.id.action_splashFragment_to_languageFragment);
            } else if (companion.secondaryShowOnBoard()) {
                navigateIfOnSplash(fragment, R.id.action_splashFragment_to_onBoardFragment);
            } else if (companion.secondaryShowHowToUse()) {
                navigateIfOnSplash(fragment, R.id.action_splashFragment_to_howToUseFragment);
            } else {
                navigateIfOnSplash(fragment, R.id.action_splashFragment_to_dashboardFragment);
            }
        }
    }
}
