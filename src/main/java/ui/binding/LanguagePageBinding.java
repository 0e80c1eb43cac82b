/*
 * Exposes the views of an inflated language page as final fields, each looked up once when the
 * binding is built. inflate inflates the layout with no parent and passes the result to bind. bind
 * casts the root to LinearLayout and runs the private constructor. The constructor resolves each
 * id under that root and hands the ad container to AdLayout, which resolves its own ids inside the
 * container only. Every lookup goes through find, so an id absent from the layout yields null
 * instead of an exception.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

/** View binding of language_page: the language list, the four apply controls and the "Language" ad block. */
public final class LanguagePageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView applyLanguage;
    public final TextView applyLanguageUp;
    public final TextView applyLanguageDown;
    public final ImageView tick;
    public final AdLayout adLayout;

    /**
     * Private so that bindings come only from bind or inflate. A view whose class does not fit its
     * field throws ClassCastException here, because the generic result of find is cast when it is
     * assigned.
     */
    private LanguagePageBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.recyclerView = find(rootView, R.id.recyclerView);
        this.applyLanguage = find(rootView, R.id.applyLanguage);
        this.applyLanguageUp = find(rootView, R.id.applyLanguageUp);
        this.applyLanguageDown = find(rootView, R.id.applyLanguageDown);
        this.tick = find(rootView, R.id.tick);
        // The ad block gets its own binding, so its frames are searched for inside the ad
        // container and not in the whole page.
        this.adLayout = new AdLayout(find(rootView, R.id.adLayout));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LanguagePageBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root comes back unattached, so
        // the caller must add getRoot() to a container itself.
        return bind(inflater.inflate(R.layout.language_page, null, false));
    }

    public static LanguagePageBinding bind(View view) {
        // Throws ClassCastException when the view is not a LinearLayout, the root type of this
        // layout.
        return new LanguagePageBinding((LinearLayout) view);
    }

    /**
     * The type parameter is inferred from the receiving field, so each lookup assigns without an
     * explicit cast.
     */
    private static <T extends View> T find(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    /** The ad block: its container (layout), the ad frames and their loading placeholders. */
    public static final class AdLayout implements ViewBinding {
        public final ConstraintLayout layout;
        public final FrameLayout nativeAdLarge;
        public final ViewBinding nativeAdLargeInclude;
        public final FrameLayout nativeAd;
        public final ViewBinding nativeAdInclude;
        public final FrameLayout banner;
        public final ViewBinding bannerInclude;

        /**
         * Each include is exposed as a lambda, which works because ViewBinding has only getRoot.
         * The view is captured once here and never looked up again, so getRoot keeps returning
         * that view, or null if its id was absent.
         */
        AdLayout(ConstraintLayout root) {
            this.layout = root;
            this.nativeAdLarge = find(root, R.id.nativeAdLarge);
            View nativeAdLargeIncludeView = find(root, R.id.nativeAdLargeInclude);
            this.nativeAdLargeInclude = () -> nativeAdLargeIncludeView;
            this.nativeAd = find(root, R.id.nativeAd);
            View nativeAdIncludeView = find(root, R.id.nativeAdInclude);
            this.nativeAdInclude = () -> nativeAdIncludeView;
            this.banner = find(root, R.id.banner);
            View bannerIncludeView = find(root, R.id.bannerInclude);
            this.bannerInclude = () -> bannerIncludeView;
        }

        @Override
        public ConstraintLayout getRoot() {
            return layout;
        }
    }
}
