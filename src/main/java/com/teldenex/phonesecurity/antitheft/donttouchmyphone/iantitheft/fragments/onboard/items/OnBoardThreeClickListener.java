/*
 * Sends clicks from the third onboarding page to static handlers on OnBoardThreeFragment. The
 * handler is chosen by an index fixed when the listener is built, and the fragment is passed to
 * the handler explicitly.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.onboard.items;

import android.view.View;

// Forwards a click to the OnBoardThreeFragment handler chosen by position.
public final class OnBoardThreeClickListener implements View.OnClickListener {
   /**
    * Fixed at construction; it alone picks which handler a click reaches.
    */
   public final int position;
   public final OnBoardThreeFragment fragment;

   public OnBoardThreeClickListener(OnBoardThreeFragment fragment, int position) {
      this.position = position;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int position = this.position;

      switch(position) {
      // Indices 0 to 3 map in order to the first through fourth handlers.
      case 0:
         OnBoardThreeFragment.handleClickFirst(this.fragment, view);
         break;
      case 1:
         OnBoardThreeFragment.handleClickSecond(this.fragment, view);
         break;
      case 2:
         OnBoardThreeFragment.handleClickThird(this.fragment, view);
         break;
      case 3:
         OnBoardThreeFragment.handleClickFourth(this.fragment, view);
         break;
      // Any other index, 4 or out of range, goes to the fifth handler.
      default:
         OnBoardThreeFragment.handleClickFifth(this.fragment, view);
      }

   }
}
