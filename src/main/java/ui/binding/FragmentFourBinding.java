/*
 * Holds the four views of the fragment_four ad page. They are found once, in the private
 * constructor, when bind or inflate creates the binding, and getRoot returns the FrameLayout root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

/** View binding of fragment_four: the first full-screen native ad page of the onboarding. */
public final class FragmentFourBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ConstraintLayout adsLayout;
    public final FrameLayout nativeAd;
    public final View nativeAdLoading;
    /** The button that goes on from this page: it sends the ad_layout_button_clicked broadcast. */
    public final TextView adLayoutButton;

    private FragmentFourBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.adsLayout = find(rootView, R.id.adsLayout);
        this.nativeAd = find(rootView, R.id.nativeAd);
        this.nativeAdLoading = find(rootView, R.id.nativeAdLoading);
        this.adLayoutButton = find(rootView, R.id.adLayoutButton);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentFourBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_four, null, false));
    }

    /**
     * The cast throws ClassCastException if the view is not a FrameLayout.
     */
    public static FragmentFourBinding bind(View view) {
        return new FragmentFourBinding((FrameLayout) view);
    }

    /**
     * T is inferred from the field being assigned, so a view of the wrong class fails with
     * ClassCastException at that assignment. An absent view is stored as returned, with no check.
     */
    private static <T extends View> T find(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
