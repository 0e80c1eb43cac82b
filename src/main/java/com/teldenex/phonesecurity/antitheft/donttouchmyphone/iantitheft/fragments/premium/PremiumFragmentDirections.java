/*
 * Builds the navigation requests that lead away from the premium screen. The dashboard and
 * onboarding routes carry no arguments and use ActionOnlyNavDirections with just an action id. The
 * language and how-to-use routes need a non-null "callFrom" string. Those objects store the value
 * in a map and copy it into a new Bundle on each getArguments call. Equality and hashing combine
 * the argument with the action id, so requests to different targets never compare equal even with
 * the same caller.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.premium;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

import java.util.HashMap;

public class PremiumFragmentDirections {
  /**
   * The private constructor leaves the static factory methods as the only way to use this class.
   */
  private PremiumFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPremiumFragmentToDashboardFragment() {
    // No arguments are attached, so the target screen receives none from this action.
    return new ActionOnlyNavDirections(R.id.action_premiumFragment_to_dashboardFragment);
  }

  @NonNull
  public static NavDirections actionPremiumFragmentToOnBoardFragment() {
    return new ActionOnlyNavDirections(R.id.action_premiumFragment_to_onBoardFragment);
  }

  @NonNull
  public static ActionPremiumFragmentToLanguageFragment actionPremiumFragmentToLanguageFragment(
      @NonNull String callFrom) {
    // Delegates to the private constructor, which throws IllegalArgumentException on a null
    // caller.
    return new ActionPremiumFragmentToLanguageFragment(callFrom);
  }

  @NonNull
  public static ActionPremiumFragmentToHowToUseFragment actionPremiumFragmentToHowToUseFragment(
      @NonNull String callFrom) {
    return new ActionPremiumFragmentToHowToUseFragment(callFrom);
  }

  /**
   * Request for the language screen; it can be obtained only through
   * actionPremiumFragmentToLanguageFragment.
   */
  public static class ActionPremiumFragmentToLanguageFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    private ActionPremiumFragmentToLanguageFragment(@NonNull String callFrom) {
      // The annotation is not checked at run time, so null is rejected here explicitly.
      if (callFrom == null) {
        throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("callFrom", callFrom);
    }

    @NonNull
    public ActionPremiumFragmentToLanguageFragment setCallFrom(@NonNull String callFrom) {
      if (callFrom == null) {
        throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
      }
      // Replaces the stored caller and returns this, so it can be chained on the factory result.
      this.arguments.put("callFrom", callFrom);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle on every call keeps the stored map separate from whatever the caller does
      // with the Bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("callFrom")) {
        String callFrom = (String) arguments.get("callFrom");
        __result.putString("callFrom", callFrom);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Action id from the generated resource class; equals and hashCode both use it.
      return R.id.action_premiumFragment_to_languageFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCallFrom() {
      return (String) arguments.get("callFrom");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPremiumFragmentToLanguageFragment that = (ActionPremiumFragmentToLanguageFragment) object;
      // An object without the key never equals one that has it, whatever the values.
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
    public int hashCode() {
      int result = 1;
      // Example: callFrom "a" (hash 97) gives 128 here, then 31*128 + actionId on the next line.
      result = 31 * result + (getCallFrom() != null ? getCallFrom().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and caller, e.g. "...(actionId=<id>){callFrom=a}".
      return "ActionPremiumFragmentToLanguageFragment(actionId=" + getActionId() + "){"
          + "callFrom=" + getCallFrom()
          + "}";
    }
  }

  /**
   * Same shape as the language request; only the class and the action id differ.
   */
  public static class ActionPremiumFragmentToHowToUseFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    private ActionPremiumFragmentToHowToUseFragment(@NonNull String callFrom) {
      // Rejects a null caller at run time, as in the other request classes.
      if (callFrom == null) {
        throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("callFrom", callFrom);
    }

    @NonNull
    public ActionPremiumFragmentToHowToUseFragment setCallFrom(@NonNull String callFrom) {
      if (callFrom == null) {
        throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("callFrom", callFrom);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores the key, so the returned Bundle always carries "callFrom".
      if (arguments.containsKey("callFrom")) {
        String callFrom = (String) arguments.get("callFrom");
        __result.putString("callFrom", callFrom);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_premiumFragment_to_howToUseFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCallFrom() {
      return (String) arguments.get("callFrom");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPremiumFragmentToHowToUseFragment that = (ActionPremiumFragmentToHowToUseFragment) object;
      if (arguments.containsKey("callFrom") != that.arguments.containsKey("callFrom")) {
        return false;
      }
      // Null-safe comparison: two nulls count as equal, and equals is never called on null.
      if (getCallFrom() != null ? !getCallFrom().equals(that.getCallFrom()) : that.getCallFrom() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Hashes the caller and the action id the same way as the language request.
      result = 31 * result + (getCallFrom() != null ? getCallFrom().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPremiumFragmentToHowToUseFragment(actionId=" + getActionId() + "){"
          + "callFrom=" + getCallFrom()
          + "}";
    }
  }
}
