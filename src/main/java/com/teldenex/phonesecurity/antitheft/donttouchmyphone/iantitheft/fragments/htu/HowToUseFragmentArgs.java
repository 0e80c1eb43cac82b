/*
 * Holds the single required navigation argument callFrom for the how-to-use screen, keyed by that
 * string in a private map. fromBundle and fromSavedStateHandle read it and throw
 * IllegalArgumentException when it is absent or null, so every instance they return carries a
 * non-null value. toBundle and toSavedStateHandle write it back under the same key. The Builder
 * copies or seeds a map, and build() copies it again into a new instance, so later builder edits
 * do not reach instances already built. Equality and hashing depend only on callFrom.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.htu;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class HowToUseFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private HowToUseFragmentArgs() {
  }

  private HowToUseFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static HowToUseFragmentArgs fromBundle(Bundle bundle) {
    HowToUseFragmentArgs __result = new HowToUseFragmentArgs();
    // Sets this class's loader on the bundle before any read, so unparceling uses it.
    bundle.setClassLoader(HowToUseFragmentArgs.class.getClassLoader());
    // A missing key and a key present with a null value are separate errors with separate
    // messages.
    if (bundle.containsKey("callFrom")) {
      String callFrom;
      callFrom = bundle.getString("callFrom");
      if (callFrom == null) {
        throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("callFrom", callFrom);
    } else {
      throw new IllegalArgumentException("Required argument \"callFrom\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static HowToUseFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    HowToUseFragmentArgs __result = new HowToUseFragmentArgs();
    if (savedStateHandle.contains("callFrom")) {
      String callFrom;
      // The cast throws ClassCastException if the stored value is not a String.
      callFrom = (String) savedStateHandle.get("callFrom");
      if (callFrom == null) {
        throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("callFrom", callFrom);
    } else {
      throw new IllegalArgumentException("Required argument \"callFrom\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    HowToUseFragmentArgs that = (HowToUseFragmentArgs) object;
    // Compares key presence first, since a missing key and a null value both make getCallFrom()
    // return null.
    if (arguments.containsKey("callFrom") != that.arguments.containsKey("callFrom")) {
      return false;
    }
    if (getCallFrom() != null ? !getCallFrom().equals(that.getCallFrom()) : that.getCallFrom() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  public String getCallFrom() {
    return (String) arguments.get("callFrom");
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Starts from 1 and mixes in the string hash, so a null callFrom gives 31 * 1 + 0 = 31.
    result = 31 * result + (getCallFrom() != null ? getCallFrom().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is written only if present, so the bundle mirrors the map exactly.
    if (arguments.containsKey("callFrom")) {
      String callFrom = (String) arguments.get("callFrom");
      __result.putString("callFrom", callFrom);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("callFrom")) {
      String callFrom = (String) arguments.get("callFrom");
      __result.set("callFrom", callFrom);
    }
    return __result;
  }

  @Override
  public String toString() {
    return "HowToUseFragmentArgs{"
        + "callFrom=" + getCallFrom()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so changes made through the builder leave the original untouched.
     */
    public Builder(HowToUseFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(String callFrom) {
      if (callFrom == null) {
        throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("callFrom", callFrom);
    }

    @SuppressWarnings("unchecked")
    public HowToUseFragmentArgs build() {
      // The constructor copies this map, so the builder can keep being changed and reused after
      // build().
      HowToUseFragmentArgs __result = new HowToUseFragmentArgs(arguments);
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getCallFrom() {
      return (String) arguments.get("callFrom");
    }

    @SuppressWarnings("unchecked")
    public Builder setCallFrom(String callFrom) {
      if (callFrom == null) {
        throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("callFrom", callFrom);
      return this;
    }
  }
}
