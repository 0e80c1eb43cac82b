/*
 * Builds the navigation actions that leave the how-to-use screen. One is a plain action to the
 * dashboard with no arguments; the other goes to the premium screen and must carry a non-null
 * callFrom string. The premium action stores callFrom in a private map and turns it into a Bundle
 * when the navigation library asks for its arguments. Its equality and hash cover both callFrom
 * and the action id.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.htu;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

import java.util.HashMap;

public class HowToUseFragmentDirections {
  private HowToUseFragmentDirections() {
  }

  public static NavDirections actionHowToUseFragmentToDashboardFragment() {
    // Has no arguments, so the action id alone describes it.
    return new ActionOnlyNavDirections(R.id.action_howToUseFragment_to_dashboardFragment);
  }

  public static ActionHowToUseFragmentToPremiumFragment actionHowToUseFragmentToPremiumFragment(
      String callFrom) {
    return new ActionHowToUseFragmentToPremiumFragment(callFrom);
  }

  public static class ActionHowToUseFragmentToPremiumFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only through actionHowToUseFragmentToPremiumFragment, which
     * passes callFrom here for the null check.
     */
    private ActionHowToUseFragmentToPremiumFragment(String callFrom) {
      if (callFrom == null) {
        throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("callFrom", callFrom);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHowToUseFragmentToPremiumFragment that = (ActionHowToUseFragmentToPremiumFragment) object;
      if (arguments.containsKey("callFrom") != that.arguments.containsKey("callFrom")) {
        return false;
      }
      if (getCallFrom() != null ? !getCallFrom().equals(that.getCallFrom()) : that.getCallFrom() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int getActionId() {
      return R.id.action_howToUseFragment_to_premiumFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Builds a fresh Bundle on each call, so changing it afterwards does not change the stored
      // value.
      Bundle __result = new Bundle();
      if (arguments.containsKey("callFrom")) {
        String callFrom = (String) arguments.get("callFrom");
        __result.putString("callFrom", callFrom);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getCallFrom() {
      return (String) arguments.get("callFrom");
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCallFrom() != null ? getCallFrom().hashCode() : 0);
      // Mixes the action id in after callFrom; for example, a null callFrom gives 31 * 31 + id,
      // that is 961 + id.
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    public ActionHowToUseFragmentToPremiumFragment setCallFrom(String callFrom) {
      if (callFrom == null) {
        throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("callFrom", callFrom);
      return this;
    }

    @Override
    public String toString() {
      return "ActionHowToUseFragmentToPremiumFragment(actionId=" + getActionId() + "){"
          + "callFrom=" + getCallFrom()
          + "}";
    }
  }
}
