package app.di

import app.ads.AdLoader2

object LazyFactory : () -> AdLoader2 {
    /**
     * Each call builds a new AdLoader2; nothing is cached here.
     */
    override fun invoke(): AdLoader2 = AdLoader2()
}
