package a2;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Finds a view binding's child view by id. */
public final class b_2 {
    private b_2() {
    }

    public static View y(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
