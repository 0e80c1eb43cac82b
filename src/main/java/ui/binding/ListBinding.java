package ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;

import a2.b_2;

/**
 * Built directly from views and from nested header and toolbar bindings; inflate builds it from
 * R.layout.fragment_setting, and getRoot() returns rootView.
 */
public final class ListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AdLayoutBinding header;

  public final RecyclerView recyclerView;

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
    View root = inflater.inflate(R.layout.fragment_setting, null, false);
    return new ListBinding((ConstraintLayout) root, AdLayoutBinding.bind(b_2.y(R.id.adLayout, root)),
        (RecyclerView) b_2.y(R.id.recyclerView, root), new Toolbar(root));
  }

  /** The toolbar row: back, title, settings, how-to-use and premium. */
  public static final class Toolbar {
    public final AppCompatTextView backButton;

    public final AppCompatTextView title;

    public final AppCompatTextView setting;

    public final AppCompatTextView htuButton;

    public final AppCompatTextView premiumButton;

    Toolbar(View root) {
      this.backButton = (AppCompatTextView) b_2.y(R.id.backButton, root);
      this.title = (AppCompatTextView) b_2.y(R.id.title, root);
      this.setting = (AppCompatTextView) b_2.y(R.id.setting, root);
      this.htuButton = (AppCompatTextView) b_2.y(R.id.htuButton, root);
      this.premiumButton = (AppCompatTextView) b_2.y(R.id.premiumButton, root);
    }
  }

}
