/*
 * Wraps the FrameLayout root of activity_main and resolves its three views once, in the
 * constructor, so callers reach them as fields; inflate builds a new root with no parent, and bind
 * wraps a root that already exists.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

/** View binding of activity_main: the nav host and the floating premium control. */
public final class ActivityMainBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout floatingLayout;
    public final ImageView premiumAction;
    public final ImageView cancelAction;

    private ActivityMainBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // Each lookup searches the whole root tree; an id the layout lacks leaves its field null
        // rather than throwing.
        this.floatingLayout = rootView.findViewById(R.id.floatingLayout);
        this.premiumAction = rootView.findViewById(R.id.premiumAction);
        this.cancelAction = rootView.findViewById(R.id.cancelAction);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the root is built without attaching it; the
        // cast assumes the layout's root is a FrameLayout.
        return new ActivityMainBinding((FrameLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    public static ActivityMainBinding bind(View view) {
        return new ActivityMainBinding((FrameLayout) view);
    }
}
