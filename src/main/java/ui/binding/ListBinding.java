package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import a2.a_2;

/**
 * Built directly from views and from nested header and footer bindings. There is no inflate here,
 * and b() returns rootView.
 */
public final class ListBinding implements a_2 {
  public final ConstraintLayout rootView;

  public final AdLayoutBinding header;

  public final RecyclerView recyclerView;

  public final ListFooterBinding footer;

  public ListBinding(ConstraintLayout rootView, AdLayoutBinding header,
      RecyclerView recyclerView, ListFooterBinding footer) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
    this.footer = footer;
  }

  @Override
  public final View b() {
    return rootView;
  }

}
