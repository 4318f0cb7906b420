/*
 * A star-rating dialog that lets the user pick one to five stars and, on the rate button, stores a
 * rated flag and then either shows a toast or opens the store page. The view comes from one lazily
 * inflated binding: onCreateView returns it, onViewCreated wires its clicks, and onResume sizes
 * the window. The chosen count lives in the rating field, which setRating updates together with
 * the star images, and rate reads it.
 */
package app.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewUtils
import androidx.fragment.app.DialogFragment
import app.datastore.SnaptikDataStore
import com.downloader.snaptik.nologo.nowatermark.R
import app.config.RemoteConfig
import javax.inject.Inject
import app.ui.IntentHelper
import databinding.DialogRatingBinding
import app.rating.RatingPrefs as AppPrefs

class RatingDialogFragment : HiltFragmentBase() {

    var onDismissCallback: (() -> Unit)? = null
    private var rating: Int = 0
    /**
     * Created once per fragment instance and shared by every callback below, so the views returned
     * in onCreateView are the ones wired in onViewCreated.
     */
    private val binding by lazy { DialogRatingBinding.bind(layoutInflater.inflate(R.layout.dialog_rating, null)) }
    @JvmField
    var prefs: AppPrefs? = null

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var dataSource: SnaptikDataStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the CenterDialog theme to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CenterDialog)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set the background drawable with rounded corners
        dialog?.window?.setBackgroundDrawableResource(R.drawable.rounded_white_background)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Set the dialog width dynamically when the dialog is shown
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        // For example, on a 1080 px wide screen where 40 dp converts to 110 px, the dialog is 970
        // px wide, and its height follows the content.
        val dialogWidth = screenWidth - ViewUtils.dpToPx(requireContext(), 40) // Adjust the margin as needed
        dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnRate.setOnClickListener {
            // markRated runs first, so the rated flag is written even when rate only shows the
            // no-star toast.
            markRated()
            rate()
        }
        binding.btnStar1.setOnClickListener { setRating(1) }
        binding.btnStar2.setOnClickListener { setRating(2) }
        binding.btnStar3.setOnClickListener { setRating(3) }
        binding.btnStar4.setOnClickListener { setRating(4) }
        binding.btnStar5.setOnClickListener { setRating(5) }
        // Tapping the animated star counts as choosing all five.
        binding.lottieStar.setOnClickListener { setRating(5) }
    }

    fun setRating(rating: Int) {
        this.rating = rating
        val stars = listOf(binding.btnStar1, binding.btnStar2, binding.btnStar3, binding.btnStar4, binding.btnStar5)

        // Stars whose index is below the rating are highlighted; rating 3 lights indexes 0 to 2
        // and leaves 3 and 4 normal.
        stars.forEachIndexed { index, view ->
            val drawable = if (index < rating) R.drawable.ic_star_highlight else R.drawable.ic_star_normal
            view.setImageResource(drawable)
        }

        // Only at five stars is the static fifth star visible; for any lower rating the animation
        // shows and btnStar5 is invisible but still keeps its space.
        if (rating == 5) {
            binding.lottieStar.visibility = View.INVISIBLE
            binding.btnStar5.visibility = View.VISIBLE
        } else {
            binding.lottieStar.visibility = View.VISIBLE
            binding.btnStar5.visibility = View.INVISIBLE
        }
    }

    private fun markRated() {
        // The write runs in the view lifecycle's scope, so it is cancelled if the view is
        // destroyed before it finishes.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            dataSource.setRated(true)
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager
        ) {
            // Each call shows a fresh instance with no dismiss callback under a fixed tag.
            RatingDialogFragment().apply {
                onDismissCallback = null
            }.run {
                show(fragmentManager, "RatingDialogFragment")
            }
        }
    }

    // The rate action: with no star chosen, a toast asks for one; otherwise the app's store page,
    // by an intent.
    private fun rate() =
        if (rating <= 0) Toast.makeText(requireContext(), R.string.popup_rating_toast_no_rating, Toast.LENGTH_LONG).show()
        else IntentHelper.openPlayStore(requireContext())
}
