/*
 * Provides the navigation actions available from the language screen, each identified by an action
 * id from R. The dashboard and onboarding actions carry no arguments and are plain
 * ActionOnlyNavDirections. The how-to-use and premium actions are small classes that carry a
 * required "callFrom" string and hand it over through getArguments as a Bundle. Their constructors
 * are private, so the static factory methods here are the only way to create them; callers may
 * then replace callFrom through a chained setter. Both argument-carrying classes compare and hash
 * by callFrom together with their action id.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.language;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

import java.util.HashMap;

public class LanguageFragmentDirections {
  private LanguageFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLanguageFragmentToDashboardFragment() {
    // No arguments travel with this action, so the fixed id alone describes the navigation.
    return new ActionOnlyNavDirections(R.id.action_languageFragment_to_dashboardFragment);
  }

  @NonNull
  public static ActionLanguageFragmentToHowToUseFragment actionLanguageFragmentToHowToUseFragment(
      @NonNull String callFrom) {
    // A null callFrom throws IllegalArgumentException in the constructor; the NonNull annotation
    // alone does not stop it.
    return new ActionLanguageFragmentToHowToUseFragment(callFrom);
  }

  @NonNull
  public static NavDirections actionLanguageFragmentToOnBoardFragment() {
    return new ActionOnlyNavDirections(R.id.action_languageFragment_to_onBoardFragment);
  }

  @NonNull
  public static ActionLanguageFragmentToPremiumFragment actionLanguageFragmentToPremiumFragment(
      @NonNull String callFrom) {
    return new ActionLanguageFragmentToPremiumFragment(callFrom);
  }

  public static class ActionLanguageFragmentToHowToUseFragment implements NavDirections {
    /**
     * Maps the name "callFrom" to its value; the constructor and setter both refuse null, so the
     * entry is always present with a non-null string.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLanguageFragmentToHowToUseFragment(@NonNull String callFrom) {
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
      ActionLanguageFragmentToHowToUseFragment that = (ActionLanguageFragmentToHowToUseFragment) object;
      // The key check comes before the value check, so a missing key and a key mapped to null are
      // not treated as the same.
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

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
      // The id is fixed for this class, so two instances can differ only by their callFrom value.
      return R.id.action_languageFragment_to_howToUseFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so changes made to it by the caller do not alter
      // this action's stored argument.
      Bundle __result = new Bundle();
      if (arguments.containsKey("callFrom")) {
        String callFrom = (String) arguments.get("callFrom");
        __result.putString("callFrom", callFrom);
      }
      return __result;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getCallFrom() {
      return (String) arguments.get("callFrom");
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCallFrom() != null ? getCallFrom().hashCode() : 0);
      // For a callFrom hash h and action id a, the result is 31 * (31 + h) + a, computed in int
      // arithmetic that wraps on overflow.
      result = 31 * result + getActionId();
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLanguageFragmentToHowToUseFragment setCallFrom(@NonNull String callFrom) {
      if (callFrom == null) {
        throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("callFrom", callFrom);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionLanguageFragmentToHowToUseFragment(actionId=" + getActionId() + "){"
          + "callFrom=" + getCallFrom()
          + "}";
    }
  }

  /**
   * Same structure and rules as the how-to-use action; only the action id and the toString label
   * differ.
   */
  public static class ActionLanguageFragmentToPremiumFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLanguageFragmentToPremiumFragment(@NonNull String callFrom) {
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
      ActionLanguageFragmentToPremiumFragment that = (ActionLanguageFragmentToPremiumFragment) object;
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

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
      return R.id.action_languageFragment_to_premiumFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("callFrom")) {
        String callFrom = (String) arguments.get("callFrom");
        __result.putString("callFrom", callFrom);
      }
      return __result;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getCallFrom() {
      return (String) arguments.get("callFrom");
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCallFrom() != null ? getCallFrom().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLanguageFragmentToPremiumFragment setCallFrom(@NonNull String callFrom) {
      if (callFrom == null) {
        throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the previous value in place, so the same object returned by the factory now
      // carries the new string.
      this.arguments.put("callFrom", callFrom);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionLanguageFragmentToPremiumFragment(actionId=" + getActionId() + "){"
          + "callFrom=" + getCallFrom()
          + "}";
    }
  }
}
