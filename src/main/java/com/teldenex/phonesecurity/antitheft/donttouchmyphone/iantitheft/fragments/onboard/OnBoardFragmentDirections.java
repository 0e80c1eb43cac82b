/*
 * Builds the navigation requests that lead away from the onboarding screen. Two factories need a
 * non-null "callFrom" string and return argument-carrying objects for the premium and how-to-use
 * screens. The dashboard factory returns an ActionOnlyNavDirections with no arguments. Each
 * argument-carrying object keeps its value in a map and copies it into a new Bundle whenever the
 * Navigation component asks for arguments. Equality and hashing use both the argument and the
 * action id, so two requests for the same target with the same caller compare equal.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.onboard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

import java.util.HashMap;

public class OnBoardFragmentDirections {
  /**
   * The private constructor leaves the static factory methods as the only way to use this class.
   */
  private OnBoardFragmentDirections() {
  }

  @NonNull
  public static ActionOnBoardFragmentToPremiumFragment actionOnBoardFragmentToPremiumFragment(
      @NonNull String callFrom) {
    return new ActionOnBoardFragmentToPremiumFragment(callFrom);
  }

  @NonNull
  public static ActionOnBoardFragmentToHowToUseFragment actionOnBoardFragmentToHowToUseFragment(
      @NonNull String callFrom) {
    return new ActionOnBoardFragmentToHowToUseFragment(callFrom);
  }

  @NonNull
  public static NavDirections actionOnBoardFragmentToDashboardFragment() {
    return new ActionOnlyNavDirections(R.id.action_onBoardFragment_to_dashboardFragment);
  }

  /**
   * Request for the premium screen; the private constructor means callers obtain one only through
   * actionOnBoardFragmentToPremiumFragment.
   */
  public static class ActionOnBoardFragmentToPremiumFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    private ActionOnBoardFragmentToPremiumFragment(@NonNull String callFrom) {
      // @NonNull is only an annotation and is not checked at run time, so a null passed in from
      // Java is rejected here with IllegalArgumentException.
      if (callFrom == null) {
        throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("callFrom", callFrom);
    }

    @NonNull
    public ActionOnBoardFragmentToPremiumFragment setCallFrom(@NonNull String callFrom) {
      if (callFrom == null) {
        throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the value set by the constructor and returns the same instance so calls can be
      // chained before navigating.
      this.arguments.put("callFrom", callFrom);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing a returned Bundle does not change the
      // stored argument.
      Bundle __result = new Bundle();
      // The constructor always stores the key, so for objects built here this branch always runs.
      if (arguments.containsKey("callFrom")) {
        String callFrom = (String) arguments.get("callFrom");
        __result.putString("callFrom", callFrom);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_onBoardFragment_to_premiumFragment;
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
      ActionOnBoardFragmentToPremiumFragment that = (ActionOnBoardFragmentToPremiumFragment) object;
      // Checks first that both objects hold the key, so an object without it never equals one that
      // has it.
      if (arguments.containsKey("callFrom") != that.arguments.containsKey("callFrom")) {
        return false;
      }
      // Null-safe string comparison: two null values count as equal, and a null is never passed to
      // equals.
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
      // Example: if callFrom is "a" (hash 97), result becomes 31*1+97 = 128, and the next line
      // gives 31*128 + actionId = 3968 + actionId.
      result = 31 * result + (getCallFrom() != null ? getCallFrom().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Readable form with the action id and argument, e.g. "...(actionId=<id>){callFrom=a}".
      return "ActionOnBoardFragmentToPremiumFragment(actionId=" + getActionId() + "){"
          + "callFrom=" + getCallFrom()
          + "}";
    }
  }

  /**
   * Same shape as the premium request; only the class and the action id returned by getActionId
   * differ.
   */
  public static class ActionOnBoardFragmentToHowToUseFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    private ActionOnBoardFragmentToHowToUseFragment(@NonNull String callFrom) {
      if (callFrom == null) {
        throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("callFrom", callFrom);
    }

    @NonNull
    public ActionOnBoardFragmentToHowToUseFragment setCallFrom(@NonNull String callFrom) {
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
      // The constructor stores the key, so the Bundle always carries "callFrom" for this
      // destination.
      if (arguments.containsKey("callFrom")) {
        String callFrom = (String) arguments.get("callFrom");
        __result.putString("callFrom", callFrom);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_onBoardFragment_to_howToUseFragment;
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
      ActionOnBoardFragmentToHowToUseFragment that = (ActionOnBoardFragmentToHowToUseFragment) object;
      if (arguments.containsKey("callFrom") != that.arguments.containsKey("callFrom")) {
        return false;
      }
      // Same null-safe comparison as the premium request, applied to the how-to-use caller value.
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
      result = 31 * result + (getCallFrom() != null ? getCallFrom().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOnBoardFragmentToHowToUseFragment(actionId=" + getActionId() + "){"
          + "callFrom=" + getCallFrom()
          + "}";
    }
  }
}
