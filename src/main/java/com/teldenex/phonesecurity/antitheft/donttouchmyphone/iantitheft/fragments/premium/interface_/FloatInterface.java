/*
 * Single-method callback that hands one boolean flag to onPopClose.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.premium.interface_;

public interface FloatInterface {
    void onPopClose(boolean closed);
}
