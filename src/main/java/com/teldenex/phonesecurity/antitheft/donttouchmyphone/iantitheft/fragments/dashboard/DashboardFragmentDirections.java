/*
 * Builds navigation directions for the actions that leave the dashboard destination, through
 * static factories only. The three actions without arguments return ActionOnlyNavDirections. The
 * three with arguments return nested classes that keep values in a HashMap keyed by argument name
 * and reject null strings in the constructor and setters with IllegalArgumentException.
 * getArguments copies that map into a new Bundle. Setters change the object and return it, so
 * calls chain, and equals and hashCode cover every argument plus the action id.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

import java.util.HashMap;

public class DashboardFragmentDirections {
    private DashboardFragmentDirections() {
    }

    @NonNull
    public static ActionDashboardFragmentToAlarmSettingFragment actionDashboardFragmentToAlarmSettingFragment(@NonNull String title, @NonNull String soundKey, int iconResId, int soundResId, int position) {
        return new ActionDashboardFragmentToAlarmSettingFragment(title, soundKey, iconResId, soundResId, position);
    }

    @NonNull
    public static NavDirections actionDashboardFragmentToSettingFragment() {
        return new ActionOnlyNavDirections(R.id.action_dashboardFragment_to_settingFragment);
    }

    @NonNull
    public static ActionDashboardFragmentToPremiumFragment actionDashboardFragmentToPremiumFragment(@NonNull String callFrom) {
        return new ActionDashboardFragmentToPremiumFragment(callFrom);
    }

    @NonNull
    public static NavDirections actionDashboardFragmentToAlertFragment() {
        return new ActionOnlyNavDirections(R.id.action_dashboardFragment_to_alertFragment);
    }

    @NonNull
    public static NavDirections actionDashboardFragmentToAlarmActivatedFragment() {
        return new ActionOnlyNavDirections(R.id.action_dashboardFragment_to_alarmActivatedFragment);
    }

    @NonNull
    public static ActionDashboardFragmentToHowToUseFragment actionDashboardFragmentToHowToUseFragment(@NonNull String callFrom) {
        return new ActionDashboardFragmentToHowToUseFragment(callFrom);
    }

    public static class ActionDashboardFragmentToAlarmSettingFragment implements NavDirections {
        /**
         * Raw map from argument name to value; the names are the same strings used as Bundle keys,
         * and ints are stored boxed as Integer.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Every argument key is put here and none is ever removed, so all five keys are present on
         * each instance and the containsKey checks below always succeed for it.
         */
        private ActionDashboardFragmentToAlarmSettingFragment(@NonNull String title, @NonNull String soundKey, int iconResId, int soundResId, int position) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            arguments.put("title", title);
            // A null soundKey throws after title is already stored, but the half-built object is
            // never returned.
            if (soundKey == null) {
                throw new IllegalArgumentException("Argument \"soundKey\" is marked as non-null but was passed a null value.");
            }
            arguments.put("soundKey", soundKey);
            arguments.put("iconResId", iconResId);
            arguments.put("soundResId", soundResId);
            arguments.put("position", position);
        }

        @NonNull
        public ActionDashboardFragmentToAlarmSettingFragment setTitle(@NonNull String title) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            return this;
        }

        @NonNull
        public ActionDashboardFragmentToAlarmSettingFragment setSoundKey(@NonNull String soundKey) {
            if (soundKey == null) {
                throw new IllegalArgumentException("Argument \"soundKey\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("soundKey", soundKey);
            return this;
        }

        @NonNull
        public ActionDashboardFragmentToAlarmSettingFragment setIconResId(int iconResId) {
            this.arguments.put("iconResId", iconResId);
            return this;
        }

        @NonNull
        public ActionDashboardFragmentToAlarmSettingFragment setSoundResId(int soundResId) {
            this.arguments.put("soundResId", soundResId);
            return this;
        }

        @NonNull
        public ActionDashboardFragmentToAlarmSettingFragment setPosition(int position) {
            this.arguments.put("position", position);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle each call, so editing the returned Bundle leaves this object as it was.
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
                // The cast unboxes the stored Integer; only Integers are ever put under the int
                // keys.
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

        @Override
        public int getActionId() {
            // Fixed per class; NavController looks this id up in the navigation graph.
            return R.id.action_dashboardFragment_to_alarmSettingFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTitle() {
            // Never null here, since null titles are rejected on the way in.
            return (String) arguments.get("title");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSoundKey() {
            return (String) arguments.get("soundKey");
        }

        @SuppressWarnings("unchecked")
        public int getIconResId() {
            // Unboxing would throw NullPointerException for a missing key, which the constructor
            // rules out by always storing one.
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

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionDashboardFragmentToAlarmSettingFragment that = (ActionDashboardFragmentToAlarmSettingFragment) object;
            if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            // Null-aware string comparison; with nulls rejected on input, this reduces to
            // String.equals.
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            if (arguments.containsKey("soundKey") != that.arguments.containsKey("soundKey")) {
                return false;
            }
            if (getSoundKey() != null ? !getSoundKey().equals(that.getSoundKey()) : that.getSoundKey() != null) {
                return false;
            }
            if (arguments.containsKey("iconResId") != that.arguments.containsKey("iconResId")) {
                return false;
            }
            // Int arguments compare by value after unboxing.
            if (getIconResId() != that.getIconResId()) {
                return false;
            }
            if (arguments.containsKey("soundResId") != that.arguments.containsKey("soundResId")) {
                return false;
            }
            if (getSoundResId() != that.getSoundResId()) {
                return false;
            }
            if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
                return false;
            }
            if (getPosition() != that.getPosition()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Mixes the same values as equals in the same order with multiplier 31, so equal
            // objects share a hash; overflow simply wraps.
            int result = 1;
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + (getSoundKey() != null ? getSoundKey().hashCode() : 0);
            // Ints enter as they are; with a running result r and iconResId 5, the new result is
            // 31 * r + 5.
            result = 31 * result + getIconResId();
            result = 31 * result + getSoundResId();
            result = 31 * result + getPosition();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Reads through the getters, so it shows current values after any setter call.
            return "ActionDashboardFragmentToAlarmSettingFragment(actionId=" + getActionId() + "){"
                    + "title=" + getTitle()
                    + ", soundKey=" + getSoundKey()
                    + ", iconResId=" + getIconResId()
                    + ", soundResId=" + getSoundResId()
                    + ", position=" + getPosition()
                    + "}";
        }
    }

    /**
     * Same pattern as the alarm setting directions with a single callFrom argument.
     */
    public static class ActionDashboardFragmentToPremiumFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionDashboardFragmentToPremiumFragment(@NonNull String callFrom) {
            if (callFrom == null) {
                throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
            }
            // callFrom is the only key and is present from this line on.
            arguments.put("callFrom", callFrom);
        }

        @NonNull
        public ActionDashboardFragmentToPremiumFragment setCallFrom(@NonNull String callFrom) {
            if (callFrom == null) {
                throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("callFrom", callFrom);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            // Fresh Bundle per call holding just the callFrom string.
            Bundle __result = new Bundle();
            if (arguments.containsKey("callFrom")) {
                String callFrom = (String) arguments.get("callFrom");
                __result.putString("callFrom", callFrom);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_dashboardFragment_to_premiumFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getCallFrom() {
            // Never null, since both the constructor and the setter reject null.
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
            ActionDashboardFragmentToPremiumFragment that = (ActionDashboardFragmentToPremiumFragment) object;
            // True on both sides, since the constructor stores the key, so the value and the
            // action id decide equality.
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
            // With callFrom hash h and action id a, result = 31 * (31 * 1 + h) + a = 961 + 31h +
            // a, wrapping on overflow.
            int result = 1;
            result = 31 * result + (getCallFrom() != null ? getCallFrom().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionDashboardFragmentToPremiumFragment(actionId=" + getActionId() + "){"
                    + "callFrom=" + getCallFrom()
                    + "}";
        }
    }

    /**
     * Same shape as the premium directions, differing only in action id; getClass in equals keeps
     * a premium object and a how-to-use object with the same callFrom unequal.
     */
    public static class ActionDashboardFragmentToHowToUseFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionDashboardFragmentToHowToUseFragment(@NonNull String callFrom) {
            // Null is rejected here and in setCallFrom, so getCallFrom never returns null.
            if (callFrom == null) {
                throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
            }
            arguments.put("callFrom", callFrom);
        }

        @NonNull
        public ActionDashboardFragmentToHowToUseFragment setCallFrom(@NonNull String callFrom) {
            if (callFrom == null) {
                throw new IllegalArgumentException("Argument \"callFrom\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("callFrom", callFrom);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            // The Bundle holds only the callFrom string.
            Bundle __result = new Bundle();
            if (arguments.containsKey("callFrom")) {
                String callFrom = (String) arguments.get("callFrom");
                __result.putString("callFrom", callFrom);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // This id alone separates it from the premium action.
            return R.id.action_dashboardFragment_to_howToUseFragment;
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
            ActionDashboardFragmentToHowToUseFragment that = (ActionDashboardFragmentToHowToUseFragment) object;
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
            // Same formula as the premium hash; the different action id changes the result for
            // equal callFrom values.
            result = 31 * result + (getCallFrom() != null ? getCallFrom().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionDashboardFragmentToHowToUseFragment(actionId=" + getActionId() + "){"
                    + "callFrom=" + getCallFrom()
                    + "}";
        }
    }
}
