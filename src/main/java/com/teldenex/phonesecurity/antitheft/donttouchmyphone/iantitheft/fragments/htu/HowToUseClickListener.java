/*
 * Dispatches a click to one of six static HowToUseFragment handlers. It passes them the fragment
 * captured at construction and the clicked view, and the index, also fixed at construction,
 * selects the handler.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.htu;

import android.view.View;

public final class HowToUseClickListener implements View.OnClickListener {
  public final HowToUseFragment fragment;

  public final int index;

  public HowToUseClickListener(HowToUseFragment fragment, int index) {
    this.index = index;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View arg) {
    int index = this.index;
    HowToUseFragment howToUseFragment = this.fragment;
    switch (index) {
      case 0:
        HowToUseFragment.onSkipAnimClicked(howToUseFragment, arg);
        return;

      case 1:
        HowToUseFragment.onStartBottomClicked(howToUseFragment, arg);
        return;

      case 2:
        HowToUseFragment.onStartClicked(howToUseFragment, arg);
        return;

      case 3:
        HowToUseFragment.onSkipClicked(howToUseFragment, arg);
        return;

      case 4:
        HowToUseFragment.onBackClicked(howToUseFragment, arg);
        return;

      // Indexes 0 to 4 pick skip-animation, bottom start, start, skip and back; any other value
      // opens premium.
      default:
        HowToUseFragment.onPremiumClicked(howToUseFragment, arg);
        return;
    }
  }
}
