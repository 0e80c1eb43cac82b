/*
 * Routes back-button clicks on the premium screen to one of two static handlers on
 * PremiumFragment. The choice depends on an index fixed at construction.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.premium;

import android.view.View;

// Forwards a click to the PremiumFragment handler chosen by position.
public final class PremiumClickListener implements View.OnClickListener {
   public final int position;
   public final PremiumFragment fragment;

   public PremiumClickListener(PremiumFragment fragment, int position) {
      this.position = position;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int position = this.position;

      switch(position) {
      // Only index 0 calls the secondary back handler; every other index goes to onBackClick.
      case 0:
         PremiumFragment.onSecondaryBackClick(this.fragment, view);
         break;
      default:
         PremiumFragment.onBackClick(this.fragment, view);
      }

   }
}
