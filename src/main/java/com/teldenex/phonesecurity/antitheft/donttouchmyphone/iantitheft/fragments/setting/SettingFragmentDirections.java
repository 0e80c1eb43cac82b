/*
 * Builds the navigation requests the settings screen issues toward the how-to-use, language and
 * premium destinations. Each static factory wraps a caller-supplied callFrom string in its own
 * NavDirections class. That class keeps the string in a private map, exposes it through
 * getCallFrom and setCallFrom, and copies it into a fresh Bundle when the navigation component
 * calls getArguments. Each class pairs the argument with one fixed action id from R, and its
 * equals and hashCode depend on both, so two requests match only when class, text and action id
 * agree.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.setting;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

import java.util.HashMap;

public class SettingFragmentDirections {
  /**
   * Private, so the class only holds the static factories below and is never instantiated.
   */
  private SettingFragmentDirections() {
  }

  /**
   * Passes callFrom straight to the private constructor, which throws IllegalArgumentException on
   * null; the two factories that follow keep the same rule.
   */
  public static ActionSettingFragmentToHowToUseFragment actionSettingFragmentToHowToUseFragment(
      @NonNull String callFrom) {
    return new ActionSettingFragmentToHowToUseFragment(callFrom);
  }

  public static ActionSettingFragmentToLanguageFragment actionSettingFragmentToLanguageFragment(
      @NonNull String callFrom) {
    return new ActionSettingFragmentToLanguageFragment(callFrom);
  }

  public static ActionSettingFragmentToPremiumFragment actionSettingFragmentToPremiumFragment(
      @NonNull String callFrom) {
    return new ActionSettingFragmentToPremiumFragment(callFrom);
  }

  /**
   * Request for the how-to-use destination; the constructor is private, so instances come only
   * from the factory above.
   */
  public static class ActionSettingFragmentToHowToUseFragment implements NavDirections {
    /**
     * Raw map keyed by the literal "callFrom". The constructor always fills that key and
     * setCallFrom only replaces its value, so the key stays present for the object's whole life.
     */
    private final HashMap arguments = new HashMap();

    private ActionSettingFragmentToHowToUseFragment(@NonNull String callFrom) {
      // @NonNull is only a compile-time hint, so a null passed from Java is rejected here at
      // runtime instead of surfacing later in getArguments or equals.
      if (callFrom == null) {
        throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("callFrom", callFrom);
    }

    @NonNull
    public ActionSettingFragmentToHowToUseFragment setCallFrom(@NonNull String callFrom) {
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
      // Fixed id of the graph action this request follows; the navigation component uses it to
      // choose the destination.
      return R.id.action_settingFragment_to_howToUseFragment;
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
      ActionSettingFragmentToHowToUseFragment that = (ActionSettingFragmentToHowToUseFragment) object;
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
      return "ActionSettingFragmentToHowToUseFragment(actionId=" + getActionId() + "){"
          + "callFrom=" + getCallFrom()
          + "}";
    }
  }

  /**
   * Same argument storage and null rules as the how-to-use request; only its class and action id
   * differ, which keeps its instances unequal to the other two kinds.
   */
  public static class ActionSettingFragmentToLanguageFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSettingFragmentToLanguageFragment(@NonNull String callFrom) {
      if (callFrom == null) {
        throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("callFrom", callFrom);
    }

    @NonNull
    public ActionSettingFragmentToLanguageFragment setCallFrom(@NonNull String callFrom) {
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
      // Resource id of the settings-to-language action; changing it redirects every request this
      // class builds.
      return R.id.action_settingFragment_to_languageFragment;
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
      ActionSettingFragmentToLanguageFragment that = (ActionSettingFragmentToLanguageFragment) object;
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
      return "ActionSettingFragmentToLanguageFragment(actionId=" + getActionId() + "){"
          + "callFrom=" + getCallFrom()
          + "}";
    }
  }

  /**
   * Premium request with identical argument handling, told apart by the action id below and by
   * class in equals.
   */
  public static class ActionSettingFragmentToPremiumFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSettingFragmentToPremiumFragment(@NonNull String callFrom) {
      if (callFrom == null) {
        throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("callFrom", callFrom);
    }

    @NonNull
    public ActionSettingFragmentToPremiumFragment setCallFrom(@NonNull String callFrom) {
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
      // The key is always present here because the constructor stores it, so the Bundle always
      // carries callFrom.
      if (arguments.containsKey("callFrom")) {
        String callFrom = (String) arguments.get("callFrom");
        __result.putString("callFrom", callFrom);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_settingFragment_to_premiumFragment;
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
      ActionSettingFragmentToPremiumFragment that = (ActionSettingFragmentToPremiumFragment) object;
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
      // The class name is written literally here, so renaming the class does not change this text.
      return "ActionSettingFragmentToPremiumFragment(actionId=" + getActionId() + "){"
          + "callFrom=" + getCallFrom()
          + "}";
    }
  }
}
