/*
 * Feeds a ViewPager2 from a fixed list of ready-made fragment instances. Page count and page
 * content both come straight from that list.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.onboard.items;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewPagerAdapter extends FragmentStateAdapter {
   @NotNull
   private final List<Fragment> fragmentList;

   public ViewPagerAdapter(@NotNull FragmentManager fragmentManager, @NotNull Lifecycle lifecycle, @NotNull List<? extends Fragment> fragmentList) {
      super(fragmentManager, lifecycle);
      // Keeps a reference to the caller's list rather than a copy, so later changes to that list
      // change the pages.
      this.fragmentList = (List<Fragment>) fragmentList;
   }

   @Override
   @NotNull
   public Fragment createFragment(int position) {
      // Returns the stored instance itself rather than creating a new fragment; a position outside
      // the list makes List.get throw.
      return this.fragmentList.get(position);
   }

   @Override
   public int getItemCount() {
      return this.fragmentList.size();
   }

   @Nullable
   public final Fragment getFragmentAtPosition(int position) {
      // Returns null for a position at or past the end; a negative position passes this check and
      // reaches List.get.
      return position < this.fragmentList.size() ? this.fragmentList.get(position) : null;
   }
}
