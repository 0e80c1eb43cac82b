/*
 * Sends clicks from the second onboarding page to static handlers on OnBoardTwoFragment. The
 * handler is chosen by an index fixed when the listener is built, and the fragment is passed to
 * the handler explicitly.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.onboard.items;

import android.view.View;

// Forwards a click to the OnBoardTwoFragment handler chosen by position.
public final class OnBoardTwoClickListener implements View.OnClickListener {
   /**
    * Fixed at construction; it alone picks which handler a click reaches.
    */
   public final int position;
   public final OnBoardTwoFragment fragment;

   public OnBoardTwoClickListener(OnBoardTwoFragment fragment, int position) {
      this.position = position;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int position = this.position;

      switch(position) {
      // Indices 0 to 3 map in order to the first through fourth handlers.
      case 0:
         OnBoardTwoFragment.handleClickFirst(this.fragment, view);
         break;
      case 1:
         OnBoardTwoFragment.handleClickSecond(this.fragment, view);
         break;
      case 2:
         OnBoardTwoFragment.handleClickThird(this.fragment, view);
         break;
      case 3:
         OnBoardTwoFragment.handleClickFourth(this.fragment, view);
         break;
      // Every index not matched above, including negatives, calls the fifth handler.
      default:
         OnBoardTwoFragment.handleClickFifth(this.fragment, view);
      }

   }
}
