/*
 * Shows DashboardModel rows as alarm items in a RecyclerView list and diffs new lists with
 * AlarmItemDiffCallback. onCreateViewHolder inflates alarm_item and looks up its four child views
 * by hand. onBindViewHolder passes each row's model to AlarmViewHolder.bind, which draws the icon,
 * title, selection background and premium badge, then installs a code-0 AlarmActionClickListener.
 * That listener calls back into handleItemClick, which reports the model and the holder's adapter
 * position to onItemClick. Selection lives in the models, so changing it means submitting a new
 * list.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.alarm.adapter;


import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.AlarmItemBinding;

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R;
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.model.DashboardModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class AlarmAdapter extends ListAdapter<DashboardModel, RecyclerView.ViewHolder> {

    /**
     * Resolves the background drawables in bind; inflation uses the parent's context instead.
     */
    private final Context context;
    /**
     * Given the clicked model and its adapter position; the Unit result is ignored.
     */
    private final Function2<? super DashboardModel, ? super Integer, Unit> onItemClick;

    public AlarmAdapter(Context context, Function2<? super DashboardModel, ? super Integer, Unit> onItemClick) {
        super(new AlarmItemDiffCallback());

        this.context = context;
        this.onItemClick = onItemClick;
    }

    /**
     * viewType is ignored, since every row uses the same layout; a missing child view throws
     * NullPointerException naming that view's id resource.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.alarm_item, parent, false);

        // Each lookup records its id first so a missing view can be reported by name
        int missingId = R.id.icons;
        AppCompatImageView icons = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icons);
        if (icons != null) {
            missingId = R.id.listLayout;
            ConstraintLayout listLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.listLayout);
            if (listLayout != null) {
                missingId = R.id.premiumItem;
                AppCompatImageView premiumItem = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.premiumItem);
                if (premiumItem != null) {
                    missingId = R.id.title;
                    AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (title != null) {
                        // The inflated root is cast to ConstraintLayout, so the layout must have
                        // one at its root.
                        AlarmItemBinding binding = new AlarmItemBinding(icons, premiumItem, title, (ConstraintLayout) view, listLayout);
                        return new AlarmViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DashboardModel item = getItem(position);
        // Holds because onCreateViewHolder only ever creates AlarmViewHolder.
        AlarmViewHolder viewHolder = (AlarmViewHolder) holder;
        // Throws if the submitted list held a null entry.
        Intrinsics.checkNotNull(item);
        viewHolder.bind(item);
    }

    public final class AlarmViewHolder extends RecyclerView.ViewHolder {

        private final AlarmItemBinding binding;

        public AlarmViewHolder(AlarmItemBinding binding) {
            super(binding.root);

            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(DashboardModel model) {
            Intrinsics.checkNotNullParameter(model, "model");

            binding.icons.setImageResource(model.getIconResId());
            binding.title.setText(model.getTitle());

            // Each branch sets a background, so a recycled row never keeps the previous item's
            // selection look.
            if (model.isSelected()) {
                binding.listLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.item_selected));
            } else {
                binding.listLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.alarm_item_bg));
            }

            binding.premiumItem.setVisibility(model.isPremium() ? View.VISIBLE : View.GONE);

            // A fresh listener per bind captures this model, so a recycled holder reports the item
            // it was last bound to.
            itemView.setOnClickListener(new AlarmActionClickListener(AlarmAdapter.this, 0, model, AlarmViewHolder.this));
        }

        public static void handleItemClick(AlarmAdapter adapter, DashboardModel model, AlarmViewHolder holder, View view) {
            // getAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder has no known
            // position, and that value is passed on as is.
            adapter.onItemClick.invoke(model, holder.getAdapterPosition());
        }
    }
}
