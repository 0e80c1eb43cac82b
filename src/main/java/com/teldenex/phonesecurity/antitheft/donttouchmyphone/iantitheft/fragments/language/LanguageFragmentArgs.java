/*
 * Holds the single required string argument "callFrom" for the language screen in a map, reads it
 * from a Bundle or SavedStateHandle, and writes it back out the same way. Both factory methods
 * throw IllegalArgumentException when the key is missing or its value is null. Both constructors
 * are private, so instances come only from those factories or from the nested Builder, which can
 * also copy and modify an existing instance. Equality and hashing depend only on the stored
 * callFrom value.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.language;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LanguageFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; every instance made by the factories or the Builder holds "callFrom",
   * because they throw rather than leave it out.
   */
  private final HashMap arguments = new HashMap();

  private LanguageFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LanguageFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later setCallFrom calls on the Builder do not reach an instance that
    // was already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LanguageFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LanguageFragmentArgs __result = new LanguageFragmentArgs();
    // Set before reading so that any parcelled values in the bundle are restored with this app's
    // class loader.
    bundle.setClassLoader(LanguageFragmentArgs.class.getClassLoader());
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

  @NonNull
  @SuppressWarnings("unchecked")
  public static LanguageFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LanguageFragmentArgs __result = new LanguageFragmentArgs();
    // Follows the same rules as fromBundle; a SavedStateHandle needs no class loader step.
    if (savedStateHandle.contains("callFrom")) {
      String callFrom;
      callFrom = savedStateHandle.get("callFrom");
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
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LanguageFragmentArgs that = (LanguageFragmentArgs) object;
    // One map holding the key and another lacking it are unequal, even though getCallFrom would
    // return null for a missing key.
    if (arguments.containsKey("callFrom") != that.arguments.containsKey("callFrom")) {
      return false;
    }
    if (getCallFrom() != null ? !getCallFrom().equals(that.getCallFrom()) : that.getCallFrom() != null) {
      return false;
    }
    return true;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getCallFrom() {
    return (String) arguments.get("callFrom");
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only callFrom feeds the hash, matching equals: a value with hashCode h gives 31 * 1 + h, and
    // a null value gives 31.
    result = 31 * result + (getCallFrom() != null ? getCallFrom().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Instances from this class's factories or Builder always hold the key, so the bundle normally
    // carries callFrom; otherwise an empty bundle is returned.
    if (arguments.containsKey("callFrom")) {
      String callFrom = (String) arguments.get("callFrom");
      __result.putString("callFrom", callFrom);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("callFrom")) {
      String callFrom = (String) arguments.get("callFrom");
      __result.set("callFrom", callFrom);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "LanguageFragmentArgs{"
        + "callFrom=" + getCallFrom()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(LanguageFragmentArgs original) {
      // Starts from a copy of an existing instance's map, so setters can change callFrom without
      // touching the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String callFrom) {
      if (callFrom == null) {
        throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("callFrom", callFrom);
    }

    @NonNull
    public LanguageFragmentArgs build() {
      LanguageFragmentArgs result = new LanguageFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getCallFrom() {
      return (String) arguments.get("callFrom");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCallFrom(@NonNull String callFrom) {
      if (callFrom == null) {
        throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("callFrom", callFrom);
      return this;
    }
  }
}
