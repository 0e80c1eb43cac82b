/*
 * Binds the fragment_on_board_three page. The private constructor finds the skip, next and
 * continue controls, the five page-dot images and the bottom ad block, and hands the ad block's
 * root to NativeLayoutBottom, which finds its own frames. inflate creates the view, adds it to the
 * parent when asked, and then calls bind, which runs the constructor, so all fields are set once
 * there.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

/** View binding of fragment_on_board_three: last onboarding page with its buttons, page dots and bottom ad block. */
public final class FragmentOnBoardThreeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView skipBtn;
    public final TextView skipAnim;
    public final TextView btnNext;
    public final ImageView btnNextArrow;
    public final TextView continueBtn;
    public final TextView continueBtnDown;
    public final ImageView one;
    public final ImageView two;
    public final ImageView three;
    public final ImageView four;
    public final ImageView five;
    public final NativeLayoutBottom nativeLayoutBottom;

    private FragmentOnBoardThreeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.skipBtn = find(rootView, R.id.skipBtn);
        this.skipAnim = find(rootView, R.id.skipAnim);
        this.btnNext = find(rootView, R.id.btnNext);
        this.btnNextArrow = find(rootView, R.id.btnNextArrow);
        this.continueBtn = find(rootView, R.id.continueBtn);
        this.continueBtnDown = find(rootView, R.id.continueBtnDown);
        this.one = find(rootView, R.id.one);
        this.two = find(rootView, R.id.two);
        this.three = find(rootView, R.id.three);
        this.four = find(rootView, R.id.four);
        this.five = find(rootView, R.id.five);
        this.nativeLayoutBottom = new NativeLayoutBottom(find(rootView, R.id.nativeLayoutBottom));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOnBoardThreeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params generated for the parent's type,
        // while attaching is left to the code below. parent must be non-null when attachToParent
        // is true, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_on_board_three, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOnBoardThreeBinding bind(View view) {
        return new FragmentOnBoardThreeBinding((LinearLayout) view);
    }

    /**
     * This helper is shared by the outer and nested classes. T comes from the assignment target,
     * so a mismatched view throws ClassCastException where it is stored.
     */
    private static <T extends View> T find(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    /** The bottom ad block: container, ad frames and loading placeholders. */
    public static final class NativeLayoutBottom implements ViewBinding {
        public final ConstraintLayout adContainer;
        public final FrameLayout nativeAdLarge;
        public final ViewBinding shimmerNativeLarge;
        public final FrameLayout nativeAd;
        public final ViewBinding shimmerNative;
        public final FrameLayout banner;
        public final ViewBinding loadingBanner;

        /**
         * root is the nativeLayoutBottom child, and it serves as both adContainer and the value of
         * getRoot. Each placeholder view is captured by a lambda, which works because ViewBinding
         * has only getRoot, and calling getRoot on that lambda returns the captured view.
         */
        NativeLayoutBottom(ConstraintLayout root) {
            this.adContainer = root;
            this.nativeAdLarge = find(root, R.id.nativeAdLarge);
            View shimmerNativeLargeView = find(root, R.id.shimmerNativeLarge);
            this.shimmerNativeLarge = () -> shimmerNativeLargeView;
            this.nativeAd = find(root, R.id.nativeAd);
            View shimmerNativeView = find(root, R.id.shimmerNative);
            this.shimmerNative = () -> shimmerNativeView;
            this.banner = find(root, R.id.banner);
            View loadingBannerView = find(root, R.id.loadingBanner);
            this.loadingBanner = () -> loadingBannerView;
        }

        @Override
        public ConstraintLayout getRoot() {
            return adContainer;
        }
    }
}
