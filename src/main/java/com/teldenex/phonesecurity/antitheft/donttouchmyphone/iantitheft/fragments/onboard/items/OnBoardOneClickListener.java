/*
 * One listener class serves several buttons on the first onboarding page. Each instance keeps a
 * fragment and a fixed index given at construction, and onClick passes the fragment and the
 * clicked view to one of that fragment's static handlers.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.onboard.items;

import android.view.View;

// Forwards a click to the OnBoardOneFragment handler chosen by position.
public final class OnBoardOneClickListener implements View.OnClickListener {
   /**
    * Fixed at construction; it alone picks which handler a click reaches.
    */
   public final int position;
   public final OnBoardOneFragment fragment;

   public OnBoardOneClickListener(OnBoardOneFragment fragment, int position) {
      this.position = position;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int position = this.position;

      switch(position) {
      // Index 0 goes to the second accept handler and index 1 to the first, so the index order
      // does not follow the handler names.
      case 0:
         OnBoardOneFragment.handleAcceptClickSecond(this.fragment, view);
         break;
      case 1:
         OnBoardOneFragment.handleAcceptClickFirst(this.fragment, view);
         break;
      case 2:
         OnBoardOneFragment.handleAcceptClickThird(this.fragment, view);
         break;
      case 3:
         OnBoardOneFragment.handleSkipClickSecond(this.fragment, view);
         break;
      // Any index other than 0 to 3, including 4 or a negative value, lands on the first skip
      // handler.
      default:
         OnBoardOneFragment.handleSkipClickFirst(this.fragment, view);
      }

   }
}
