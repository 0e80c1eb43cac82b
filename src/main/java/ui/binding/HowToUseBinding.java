/*
 * Binds the fragment_how_to_use screen from a view that has already been inflated. bind casts the
 * root to LinearLayout, and the private constructor finds the start, skip, back and premium
 * controls and the skip layout, then passes the adLayout child to AdLayout. AdLayout searches
 * under that child for the ad frames and wraps each loading view in a lambda ViewBinding.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

/** View binding of fragment_how_to_use: start, skip, back and premium controls and the "Htu" ad block. */
public final class HowToUseBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView start;
    public final TextView startBottom;
    public final TextView skip;
    public final TextView skipAnim;
    public final LinearLayout skipLayout;
    public final TextView back;
    public final TextView premium;
    public final AdLayout adLayout;

    private HowToUseBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.start = find(rootView, R.id.start);
        this.startBottom = find(rootView, R.id.startBottom);
        this.skip = find(rootView, R.id.skip);
        this.skipAnim = find(rootView, R.id.skipAnim);
        this.skipLayout = find(rootView, R.id.skipLayout);
        this.back = find(rootView, R.id.back);
        this.premium = find(rootView, R.id.premium);
        // find infers ConstraintLayout from AdLayout's parameter type, so the adLayout child must
        // be a ConstraintLayout or this call throws ClassCastException.
        this.adLayout = new AdLayout(find(rootView, R.id.adLayout));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HowToUseBinding bind(View view) {
        return new HowToUseBinding((LinearLayout) view);
    }

    /**
     * T is taken from the assignment target, so no cast has to be written at each call.
     */
    private static <T extends View> T find(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    /** The ad block: its container is the root; ad frames and loading placeholders. */
    public static final class AdLayout implements ViewBinding {
        public final ConstraintLayout container;
        public final FrameLayout nativeAdLarge;
        public final ViewBinding largeLayout;
        public final FrameLayout nativeAd;
        public final ViewBinding nativeLayout;
        public final FrameLayout banner;
        public final ViewBinding bannerLayout;

        /**
         * The given root is kept as container and returned by getRoot. largeLayout, nativeLayout
         * and bannerLayout are lambdas over views found once here, so their getRoot always returns
         * those same views.
         */
        AdLayout(ConstraintLayout root) {
            this.container = root;
            this.nativeAdLarge = find(root, R.id.nativeAdLarge);
            View largeLayoutView = find(root, R.id.largeLayout);
            this.largeLayout = () -> largeLayoutView;
            this.nativeAd = find(root, R.id.nativeAd);
            View nativeLayoutView = find(root, R.id.nativeLayout);
            this.nativeLayout = () -> nativeLayoutView;
            this.banner = find(root, R.id.banner);
            View bannerLayoutView = find(root, R.id.bannerLayout);
            this.bannerLayout = () -> bannerLayoutView;
        }

        @Override
        public ConstraintLayout getRoot() {
            return container;
        }
    }
}
