package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** View binding of fragment_permission. */
public final class PermissionBinding implements ViewBinding {
    private final LinearLayout rootView;

    private PermissionBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PermissionBinding bind(View view) {
        return new PermissionBinding((LinearLayout) view);
    }
}
