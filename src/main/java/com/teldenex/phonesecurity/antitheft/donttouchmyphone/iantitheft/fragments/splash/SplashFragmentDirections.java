/*
 * Builds the navigation requests the splash screen can issue. Three factories take a non-null
 * callFrom string and wrap it in a dedicated NavDirections class, which stores it in a private map
 * and copies it into a new Bundle for the navigation component. The onboarding and dashboard
 * factories take no argument and return ActionOnlyNavDirections carrying just an action id. Each
 * argument-bearing class ties one fixed action id to its callFrom, and equals and hashCode depend
 * on both.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.splash;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

import java.util.HashMap;

public class SplashFragmentDirections {
  /**
   * Private, so the class serves only as a holder for the static factories.
   */
  private SplashFragmentDirections() {
  }

  /**
   * A null callFrom makes the constructor throw IllegalArgumentException before any navigation
   * happens.
   */
  @NonNull
  public static ActionSplashFragmentToLanguageFragment actionSplashFragmentToLanguageFragment(
      @NonNull String callFrom) {
    return new ActionSplashFragmentToLanguageFragment(callFrom);
  }

  @NonNull
  public static ActionSplashFragmentToHowToUseFragment actionSplashFragmentToHowToUseFragment(
      @NonNull String callFrom) {
    return new ActionSplashFragmentToHowToUseFragment(callFrom);
  }

  @NonNull
  public static ActionSplashFragmentToPremiumFragment actionSplashFragmentToPremiumFragment(
      @NonNull String callFrom) {
    return new ActionSplashFragmentToPremiumFragment(callFrom);
  }

  /**
   * Carries only an action id, so its arguments come out empty and the onboarding destination
   * receives no callFrom.
   */
  @NonNull
  public static NavDirections actionSplashFragmentToOnBoardFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_onBoardFragment);
  }

  /**
   * Like the onboarding factory, it yields no arguments and creates a new object on every call.
   */
  @NonNull
  public static NavDirections actionSplashFragmentToDashboardFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_dashboardFragment);
  }

  /**
   * Request for the language destination; only the factory above can create it, because the
   * constructor is private.
   */
  public static class ActionSplashFragmentToLanguageFragment implements NavDirections {
    /**
     * Raw map keyed by the literal "callFrom"; the constructor always fills the key and nothing
     * removes it.
     */
    private final HashMap arguments = new HashMap();

    private ActionSplashFragmentToLanguageFragment(@NonNull String callFrom) {
      if (callFrom == null) {
        throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("callFrom", callFrom);
    }

    @NonNull
    public ActionSplashFragmentToLanguageFragment setCallFrom(@NonNull String callFrom) {
      if (callFrom == null) {
        throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("callFrom", callFrom);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("callFrom")) {
        String callFrom = (String) arguments.get("callFrom");
        __result.putString("callFrom", callFrom);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_splashFragment_to_languageFragment;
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
      ActionSplashFragmentToLanguageFragment that = (ActionSplashFragmentToLanguageFragment) object;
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
      result = 31 * result + (getCallFrom() != null ? getCallFrom().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSplashFragmentToLanguageFragment(actionId=" + getActionId() + "){"
          + "callFrom=" + getCallFrom()
          + "}";
    }
  }

  /**
   * How-to-use request with the same storage and null rules as the language request.
   */
  public static class ActionSplashFragmentToHowToUseFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Throws before storing, so no instance ever exists without a non-null callFrom.
     */
    private ActionSplashFragmentToHowToUseFragment(@NonNull String callFrom) {
      if (callFrom == null) {
        throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("callFrom", callFrom);
    }

    @NonNull
    public ActionSplashFragmentToHowToUseFragment setCallFrom(@NonNull String callFrom) {
      if (callFrom == null) {
        throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("callFrom", callFrom);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("callFrom")) {
        String callFrom = (String) arguments.get("callFrom");
        __result.putString("callFrom", callFrom);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed id of the splash-to-how-to-use action that the navigation component follows.
      return R.id.action_splashFragment_to_howToUseFragment;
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
      ActionSplashFragmentToHowToUseFragment that = (ActionSplashFragmentToHowToUseFragment) object;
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
      result = 31 * result + (getCallFrom() != null ? getCallFrom().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSplashFragmentToHowToUseFragment(actionId=" + getActionId() + "){"
          + "callFrom=" + getCallFrom()
          + "}";
    }
  }

  /**
   * Premium request, distinguished from the other two only by class and by the action id it
   * returns.
   */
  public static class ActionSplashFragmentToPremiumFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSplashFragmentToPremiumFragment(@NonNull String callFrom) {
      if (callFrom == null) {
        throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("callFrom", callFrom);
    }

    @NonNull
    public ActionSplashFragmentToPremiumFragment setCallFrom(@NonNull String callFrom) {
      if (callFrom == null) {
        throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("callFrom", callFrom);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("callFrom")) {
        String callFrom = (String) arguments.get("callFrom");
        // putString stores the text as is, so whatever setCallFrom last set is what the premium
        // screen sees.
        __result.putString("callFrom", callFrom);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_splashFragment_to_premiumFragment;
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
      // The cast cannot fail because the getClass check above has already matched the classes.
      ActionSplashFragmentToPremiumFragment that = (ActionSplashFragmentToPremiumFragment) object;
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
      result = 31 * result + (getCallFrom() != null ? getCallFrom().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSplashFragmentToPremiumFragment(actionId=" + getActionId() + "){"
          + "callFrom=" + getCallFrom()
          + "}";
    }
  }
}
