package app.di

import app.ads.ScreenAdLoader

object LazyFactory : () -> ScreenAdLoader {
    /** This factory as the initializer that SplashConfigLoader's lazy takes. */
    @JvmField
    val adManagerInitializer: () -> ScreenAdLoader = this

    /**
     * Each call builds a new ScreenAdLoader; nothing is cached here.
     */
    override fun invoke(): ScreenAdLoader = ScreenAdLoader()
}
