package app.navigation

/**
 * The ad state callback of the premium screen's route on (NavigationHelper.setupPremiumScreen,
 * mode 1): like the other screens, it reports whether the ad keeps the screen busy.
 */
object AdState : (Boolean) -> Unit {
    override fun invoke(busy: Boolean) {
        NavigationHelper.viewModel?.setAdShowing(busy)
    }
}
