package com.video.downloader.snapx.ads

import app.ads.NativeAdWrapper
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBindings
import com.downloader.snaptik.nologo.nowatermark.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import bindings.NativeAdBinding

class SnaptikNativeAdView : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Built before the init block runs, since property initializers and init blocks execute in
     * declaration order.
     */
    val binding = let {
        // Inflated with attachToRoot false and added by hand, so the layout root itself is
        // returned and can be cast to NativeAdView below.
        val root = LayoutInflater.from(context).inflate(R.layout.snaptik_native_ad_view, this, false)
        addView(root)

        val adMedia = root.requireChildView<MediaView>(R.id.adMedia)
        // The layout root must be a NativeAdView; any other root type makes this cast throw during
        // construction.
        val adView = root as NativeAdView
        val btnAction = root.requireChildView<AppCompatButton>(R.id.btnAction)
        val imvIcon = root.requireChildView<ImageView>(R.id.imvIcon)
        // These views must exist in the layout but are not kept in the binding.
        root.requireChildView<LinearLayout>(R.id.providerInfo)
        root.requireChildView<TextView>(R.id.tvAd)
        val tvAdvertiser = root.requireChildView<TextView>(R.id.tvAdvertiser)
        val tvBody = root.requireChildView<TextView>(R.id.tvBody)
        val tvHeadline = root.requireChildView<TextView>(R.id.tvHeadline)
        val tvPrice = root.requireChildView<TextView>(R.id.tvPrice)
        val tvStore = root.requireChildView<TextView>(R.id.tvStore)

        NativeAdBinding(
            adMedia,
            adView,
            btnAction,
            imvIcon,
            tvAdvertiser,
            tvBody,
            tvHeadline,
            tvPrice,
            tvStore
        )
    }

    /**
     * Registers each asset view with the NativeAdView so the ad SDK can track clicks and
     * impressions on them; bindNativeAd reads these views back through adView and casts them.
     */
    init {
        binding.apply {
            adMedia.imageScaleType = ImageView.ScaleType.CENTER_CROP
            adView.headlineView = tvHeadline
            adView.bodyView = tvBody
            adView.callToActionView = btnAction
            adView.iconView = imvIcon
            adView.priceView = tvPrice
            adView.storeView = tvStore
            adView.advertiserView = tvAdvertiser
            adView.mediaView = adMedia
        }
    }

    /**
     * Call this method after a native ad is received to bind content to the view.
     *
     * @param nativeAd The native ad object to bind.
     */
    fun bindNativeAd(nativeAd: NativeAd) {
        // Get the ad view
        val adView = binding.adView

        // Set the ad assets.
        (adView.headlineView as TextView).text = nativeAd.headline
        (adView.bodyView as TextView).text = nativeAd.body
        (adView.callToActionView as Button).text = nativeAd.callToAction
        (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
        (adView.priceView as TextView).text = nativeAd.price
        (adView.storeView as TextView).text = nativeAd.store
        (adView.advertiserView as TextView).text = nativeAd.advertiser

        // Set the media content.
        nativeAd.mediaContent?.let { adView.mediaView?.setMediaContent(it) }

        // Hide the icon view when the ad has no icon image.
        adView.iconView?.visibility = if ((nativeAd.icon?.drawable != null)) VISIBLE else GONE

        // This method tells the Google Mobile Ads SDK that you have finished populating
        // your native ad view with this native ad.
        adView.setNativeAd(nativeAd)
    }

    /**
     * Fails fast with the resource name when a required id is absent from the layout, instead of a
     * later null dereference.
     */
    private fun <T : View> View.requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(id)
            )


    /**
     * A null wrapper or a wrapper without an ad leaves the view showing whatever it last bound.
     */
    fun setNativeAdWrapper(nativeAdWrapper: NativeAdWrapper?) {
        nativeAdWrapper?.nativeAd?.let {
            bindNativeAd(it)
        }
    }
}
