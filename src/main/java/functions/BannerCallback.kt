package functions

/** Kotlin's one-argument function type as the ad code names it: reports an ad's loading state. */
typealias BannerCallback = (Boolean) -> Unit
