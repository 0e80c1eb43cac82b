/*
 * Displays the dashboard list, mixing sound rows with an ad row whose title is "ads". The view
 * type from getItemViewType decides which holder onCreateViewHolder builds and which bind path
 * onBindViewHolder takes. Ad rows read layout and unit settings from preferences and pass them to
 * one shared lazy ad loader; sound rows show title, icon, selection background and premium badge
 * and report clicks through the callback.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.R
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fragments.dashboard.model.DashboardModel

import app.ads.ScreenAdLoader

import databinding.DashItemBinding
import databinding.NativeBannerLayoutBinding

import app.di.AppPreferences


class DashboardAdapter(
    private val context: Activity,
    private val prefHelper: AppPreferences?,
    private val onItemClick: (DashboardModel, Int) -> Unit
) :
    ListAdapter<DashboardModel, RecyclerView.ViewHolder>(DashboardItemDiffCallback()) {
    /**
     * Created on the first ad bind and reused by every ad holder of this adapter.
     */
    private val nativeBannerController: ScreenAdLoader by lazy { ScreenAdLoader() }

    inner class AdViewHolder(private val binding: NativeBannerLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // Without a preferences helper nothing is loaded; with one, prefs must be non-null for
            // the !! below.
            if (prefHelper != null) {
                val prefs = prefHelper.prefs!!
                // Missing keys fall back to the given defaults, such as ads type 0 and CTA text
                // color #ffffff.
                nativeBannerController.loadAd(
                    context,
                    "Dashboard",
                    prefs.getInt("dashboardAdsType", 0),
                    this.binding.adLayout,
                    this.binding.nativeAdLarge,
                    this.binding.nativeAdLargeLoading.root,
                    this.binding.nativeAd,
                    this.binding.nativeAdLoading.root,
                    this.binding.banner,
                    this.binding.bannerLoading.root,
                    prefs.getString("dashboardBanner", "").toString(),
                    prefs.getString("dashboardNative", "").toString(),
                    prefs.getInt("dashboardNativeCTAHeight", 3),
                    prefs.getInt("dashboardNativeCTASize", 3),
                    prefs.getBoolean("dashboardNativeClickAble", false),
                    prefs.getString("dashboardNativeCTATextColor", "#ffffff").toString(),
                    prefs.getString("dashboardNativeCTABtnColor", "#000000").toString(),
                    prefs.getBoolean("dashboardAdsLoadingControl", true),
                    prefs.getInt("dashboardAdsRefreshConfig", 0)
                )
            }
        }
    }

    inner class DashboardViewHolder(private val binding: DashItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(header: DashboardModel) {
            binding.title.text = header.title
            binding.icons.setImageResource(header.iconResId)

            // Both branches set the background, so a recycled holder never keeps the previous
            // row's selection look.
            if (header.isSelected) {
                binding.listLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.item_selected)
            } else {
                binding.listLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.alarm_item_bg)
            }

            // GONE rather than INVISIBLE, so rows without the badge reserve no space for it.
            if (header.isPremium) {
                binding.premiumItem.visibility = View.VISIBLE
            } else {
                binding.premiumItem.visibility = View.GONE
            }

            // adapterPosition is read at click time, so it reflects later moves and is NO_POSITION
            // (-1) if the row was removed.
            itemView.setOnClickListener {
                onItemClick(header, adapterPosition)
            }

        }
    }

    /**
     * 333 marks the ad row and 999 every other row; onCreateViewHolder and onBindViewHolder rely
     * on these same two values.
     */
    override fun getItemViewType(position: Int): Int {

        return if (currentList[position].title == "ads") {
            333
        } else {
            999
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Both layouts are inflated with attachToRoot false, leaving attachment to
            // RecyclerView.
            333 -> AdViewHolder(
                NativeBannerLayoutBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.native_banner_layout, parent, false)
                )
            )

            else -> DashboardViewHolder(
                DashItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Returns the last submitted list, which ListAdapter exposes as read-only.
     */
    fun getList(): List<DashboardModel> {
        return currentList
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts hold because the view type picked the holder class in onCreateViewHolder.
        if (getItemViewType(position) == 333) {
            // The ad is loaded only once; the flag is cleared after the first bind
            if (item.isSelected) {
                item.isSelected = false
                (holder as AdViewHolder).bind()
            }
        } else {
            (holder as DashboardViewHolder).bind(item)
        }
    }
}
