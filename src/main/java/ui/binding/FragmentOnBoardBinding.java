/*
 * Wraps the inflated fragment_on_board root and the ViewPager2 found under it. bind casts the root
 * to FrameLayout, and the constructor does the single lookup.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

/** View binding of fragment_on_board: the onboarding pager. */
public final class FragmentOnBoardBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ViewPager2 viewPager;

    private FragmentOnBoardBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.viewPager = find(rootView, R.id.viewPager);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentOnBoardBinding bind(View view) {
        return new FragmentOnBoardBinding((FrameLayout) view);
    }

    /**
     * T is inferred from the target field, here ViewPager2, so the cast happens at the assignment.
     */
    private static <T extends View> T find(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
