/*
 * Holds and checks the premium screen's one required argument, the "callFrom" string. It can be
 * read from a Bundle or a SavedStateHandle, and either source fails with IllegalArgumentException
 * when the key is absent or its value is null. It can be written back to either form under the
 * same key. The Builder starts from a string or from existing args, then build copies its map into
 * a new instance, so the two do not share state.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.premium;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PremiumFragmentArgs implements NavArgs {
  /**
   * Untyped map with the single "callFrom" key; every getter and writer casts the value back to
   * String.
   */
  private final HashMap arguments = new HashMap();

  private PremiumFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PremiumFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PremiumFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PremiumFragmentArgs __result = new PremiumFragmentArgs();
    // Sets this class's loader on the bundle before any value is read from it.
    bundle.setClassLoader(PremiumFragmentArgs.class.getClassLoader());
    // A missing key and a key holding null both throw, so the args returned always contain a
    // non-null caller.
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
  public static PremiumFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PremiumFragmentArgs __result = new PremiumFragmentArgs();
    // Same rule as fromBundle, applied to the saved-state store instead of a Bundle.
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
  @NonNull
  public String getCallFrom() {
    return (String) arguments.get("callFrom");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the value under the key that fromBundle reads, so fromBundle(args.toBundle()) gives
    // args equal to the original.
    if (arguments.containsKey("callFrom")) {
      String callFrom = (String) arguments.get("callFrom");
      __result.putString("callFrom", callFrom);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Builds a new SavedStateHandle holding only "callFrom", readable again by
    // fromSavedStateHandle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("callFrom")) {
      String callFrom = (String) arguments.get("callFrom");
      __result.set("callFrom", callFrom);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PremiumFragmentArgs that = (PremiumFragmentArgs) object;
    // Presence of the key is compared before the value, as in the navigation request classes.
    if (arguments.containsKey("callFrom") != that.arguments.containsKey("callFrom")) {
      return false;
    }
    if (getCallFrom() != null ? !getCallFrom().equals(that.getCallFrom()) : that.getCallFrom() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Unlike the navigation requests, no action id is mixed in. Example: callFrom "a" gives
    // 31*1+97 = 128.
    result = 31 * result + (getCallFrom() != null ? getCallFrom().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PremiumFragmentArgs{"
        + "callFrom=" + getCallFrom()
        + "}";
  }

  /**
   * Mutable helper for assembling args; each build call copies the current map into a new
   * instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull PremiumFragmentArgs original) {
      // Copies the original's entries, so setCallFrom on the Builder leaves the original args
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String callFrom) {
      // Rejects a null caller at run time, since the annotation alone does not stop a null coming
      // from Java.
      if (callFrom == null) {
        throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("callFrom", callFrom);
    }

    @NonNull
    public PremiumFragmentArgs build() {
      // Each call produces a separate instance, so building twice gives equal but distinct
      // objects.
      PremiumFragmentArgs result = new PremiumFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCallFrom(@NonNull String callFrom) {
      if (callFrom == null) {
        throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("callFrom", callFrom);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCallFrom() {
      return (String) arguments.get("callFrom");
    }
  }
}
