/*
 * Wraps a screen made of a nested header binding, a RecyclerView and a toolbar row, all under one
 * ConstraintLayout root. inflate creates the root view, hands the adLayout child to
 * AdLayoutBinding.bind, and looks up the list. It then builds a Toolbar, which finds its five text
 * buttons itself from the same root. None of these lookups is checked, so a missing child leaves a
 * null field or a null argument instead of an exception.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;


/**
 * Built directly from views and from nested header and toolbar bindings; inflate builds it from
 * R.layout.fragment_setting, and getRoot() returns rootView.
 */
public final class ListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Built by AdLayoutBinding.bind from the adLayout child of the root.
   */
  public final AdLayoutBinding header;

  public final RecyclerView recyclerView;

  /**
   * Looked up by the nested Toolbar class rather than by inflate.
   */
  public final Toolbar toolbar;

  public ListBinding(ConstraintLayout rootView, AdLayoutBinding header,
      RecyclerView recyclerView, Toolbar toolbar) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ListBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent and not attached, so the caller must add the root to a container.
    // No parent layout parameters are applied here.
    View root = inflater.inflate(R.layout.fragment_setting, null, false);
    return new ListBinding((ConstraintLayout) root, AdLayoutBinding.bind(ViewBindings.findChildViewById(root, R.id.adLayout)),
        (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerView), new Toolbar(root));
  }

  /** The toolbar row: back, title, settings, how-to-use and premium. */
  public static final class Toolbar {
    public final AppCompatTextView backButton;

    public final AppCompatTextView title;

    public final AppCompatTextView setting;

    public final AppCompatTextView htuButton;

    public final AppCompatTextView premiumButton;

    /**
     * Searches the whole screen root, not a toolbar subview, so these ids must be unique within
     * that layout. Each lookup is unchecked, and a missing id leaves its field null.
     */
    Toolbar(View root) {
      this.backButton = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.backButton);
      this.title = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.title);
      this.setting = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.setting);
      this.htuButton = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.htuButton);
      this.premiumButton = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.premiumButton);
    }
  }

}
