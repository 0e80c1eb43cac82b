package app.di

import app.ads.AdLoader2

object LazyFactory : () -> AdLoader2 {
    /** This factory as the initializer that SplashConfigLoader's lazy takes. */
    @JvmField
    val adManagerInitializer: () -> AdLoader2 = this

    /**
     * Each call builds a new AdLoader2; nothing is cached here.
     */
    override fun invoke(): AdLoader2 = AdLoader2()
}
