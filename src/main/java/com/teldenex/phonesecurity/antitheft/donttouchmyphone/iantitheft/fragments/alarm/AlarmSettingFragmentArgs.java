/*
 * Converts the alarm setting screen's navigation arguments from a Bundle or a SavedStateHandle
 * into one internal map and back. Each factory checks the keys in a fixed order and throws
 * IllegalArgumentException at the first problem, so a returned instance holds all five keys. The
 * getters cast values out of that map. The two writers copy whatever keys the map holds into a
 * fresh container, so their output can be read back by the matching factory.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.alarm;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Reads and writes the alarm setting screen's five required arguments: title, soundKey,
 * iconResId, soundResId and position, through a Bundle or a SavedStateHandle.
 */
public class AlarmSettingFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names; values are Strings for title and soundKey and boxed Integers for
   * the other three, so the getters cast because the map is raw.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private, so every instance comes from a factory that has checked all five keys.
   */
  private AlarmSettingFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AlarmSettingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AlarmSettingFragmentArgs __result = new AlarmSettingFragmentArgs();
    // The class loader is set before any read, because reads may unparcel the Bundle's contents
    // with it.
    bundle.setClassLoader(AlarmSettingFragmentArgs.class.getClassLoader());
    // Each argument is required: a missing key throws, and so does a null string.
    if (bundle.containsKey("title")) {
      String title;
      // getString returns null both for a stored null and for a value of another type, so either
      // case reaches the null check below.
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      // Checks run in order, so with title and position both absent, only title is named in the
      // message.
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("soundKey")) {
      String soundKey;
      soundKey = bundle.getString("soundKey");
      if (soundKey == null) {
        throw new IllegalArgumentException("Argument \"soundKey\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("soundKey", soundKey);
    } else {
      throw new IllegalArgumentException("Required argument \"soundKey\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("iconResId")) {
      int iconResId;
      // getInt returns 0 when the value under the key is not an int, so a value of the wrong type
      // is taken as 0 instead of throwing.
      iconResId = bundle.getInt("iconResId");
      __result.arguments.put("iconResId", iconResId);
    } else {
      throw new IllegalArgumentException("Required argument \"iconResId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("soundResId")) {
      int soundResId;
      soundResId = bundle.getInt("soundResId");
      __result.arguments.put("soundResId", soundResId);
    } else {
      throw new IllegalArgumentException("Required argument \"soundResId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("position")) {
      int position;
      position = bundle.getInt("position");
      // No range is checked here, so any int passes, including a negative one.
      __result.arguments.put("position", position);
    } else {
      throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AlarmSettingFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AlarmSettingFragmentArgs __result = new AlarmSettingFragmentArgs();
    // The same rules as fromBundle apply.
    if (savedStateHandle.contains("title")) {
      String title;
      // The generic get is cast at this assignment, so a non-String value under "title" throws
      // ClassCastException rather than IllegalArgumentException.
      title = savedStateHandle.get("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("soundKey")) {
      String soundKey;
      soundKey = savedStateHandle.get("soundKey");
      if (soundKey == null) {
        throw new IllegalArgumentException("Argument \"soundKey\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("soundKey", soundKey);
    } else {
      throw new IllegalArgumentException("Required argument \"soundKey\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("iconResId")) {
      int iconResId;
      // The value is cast to Integer and unboxed here: a stored null throws NullPointerException,
      // and a non-Integer value throws ClassCastException, because contains rules out neither
      // case.
      iconResId = savedStateHandle.get("iconResId");
      __result.arguments.put("iconResId", iconResId);
    } else {
      throw new IllegalArgumentException("Required argument \"iconResId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("soundResId")) {
      int soundResId;
      soundResId = savedStateHandle.get("soundResId");
      __result.arguments.put("soundResId", soundResId);
    } else {
      throw new IllegalArgumentException("Required argument \"soundResId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("position")) {
      int position;
      position = savedStateHandle.get("position");
      __result.arguments.put("position", position);
    } else {
      throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    // The factories always put this key with a non-null String, so the cast result is never null.
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSoundKey() {
    return (String) arguments.get("soundKey");
  }

  @SuppressWarnings("unchecked")
  public int getIconResId() {
    // Unboxes the stored Integer; the factories always put this key, so the lookup never returns
    // null.
    return (int) arguments.get("iconResId");
  }

  @SuppressWarnings("unchecked")
  public int getSoundResId() {
    return (int) arguments.get("soundResId");
  }

  @SuppressWarnings("unchecked")
  public int getPosition() {
    return (int) arguments.get("position");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Each key is copied only if it is present; for an instance built by a factory all five are
    // present, so the result can be read back by fromBundle.
    Bundle __result = new Bundle();
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    if (arguments.containsKey("soundKey")) {
      String soundKey = (String) arguments.get("soundKey");
      __result.putString("soundKey", soundKey);
    }
    if (arguments.containsKey("iconResId")) {
      int iconResId = (int) arguments.get("iconResId");
      __result.putInt("iconResId", iconResId);
    }
    if (arguments.containsKey("soundResId")) {
      int soundResId = (int) arguments.get("soundResId");
      __result.putInt("soundResId", soundResId);
    }
    if (arguments.containsKey("position")) {
      int position = (int) arguments.get("position");
      __result.putInt("position", position);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Works like toBundle but writes into a new SavedStateHandle, using the same keys that
    // fromSavedStateHandle reads.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.set("title", title);
    }
    if (arguments.containsKey("soundKey")) {
      String soundKey = (String) arguments.get("soundKey");
      __result.set("soundKey", soundKey);
    }
    if (arguments.containsKey("iconResId")) {
      int iconResId = (int) arguments.get("iconResId");
      __result.set("iconResId", iconResId);
    }
    if (arguments.containsKey("soundResId")) {
      int soundResId = (int) arguments.get("soundResId");
      __result.set("soundResId", soundResId);
    }
    if (arguments.containsKey("position")) {
      int position = (int) arguments.get("position");
      __result.set("position", position);
    }
    return __result;
  }
}
