/*
 * Keeps the dialog's package selector in step with the view model's package list: on each emitted
 * list it picks a preselected index, rebuilds one PackageItemView per package inside
 * binding.packageSelection, and then sets that container's selectedPosition. Each item gets a
 * click listener holding the container and its own index.
 */
package app.iap.coroutines

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewUtils
import com.downloader.snaptik.nologo.nowatermark.R
import kotlinx.coroutines.flow.collectLatest
import app.ui.purchase.PackageClickListener
import app.ui.purchase.PackageItemView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class PackagesLoader(private val fragment: IapDialogFragment) : suspend (CoroutineScope) -> Unit {
    // As IapDialogFragment builds it: new PackagesLoader(this, null), launched as a suspend block.
    constructor(fragment: IapDialogFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.packages.collectLatest {
            // Preselect the first package listed as a base package, otherwise the first one.
            val basePackageInPackages =
                it.indexOfFirst { item ->
                    fragment.viewModel.basePackages.contains(item.id)
                }.let { index ->
                    if (index == -1) {
                        // No base package matched, so the first package is preselected; for [a, b,
                        // c] with only c a base package the index is 2.
                        0
                    } else {
                        index
                    }
                }

            fragment.binding.packageSelection.apply selectionView@{
                // An empty list hides the selector and still sets selectedPosition to 0.
                visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                // Clears the previous emission's items so each list replaces, rather than appends
                // to, the children.
                removeAllViews()
                it.forEachIndexed { index, item ->
                    addView(
                        PackageItemView(context, null).apply {
                            // Zero width with weight 1 splits the row evenly among all items.
                            layoutParams = LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                1f,
                            ).apply {
                                marginStart = if (index == 0) 0 else ViewUtils.dpToPx(context, 2)
                            }

                            setBackgroundResource(
                                if (index == 0) {
                                    // Index 0 is tested first, so a single package gets the left
                                    // background; two packages get left and right.
                                    R.drawable.subscription_left_item_bg
                                } else if (index == it.size - 1) {
                                    R.drawable.subscription_right_item_bg
                                } else {
                                    R.drawable.subcription_middle_item_bg
                                },
                            )
                            setOnClickListener(PackageClickListener(this@selectionView, index))
                            setPackage(item)
                        },
                    )
                }
                // Set after the children are added, so the index refers to the views just built.
                selectedPosition = basePackageInPackages
            }
        }
    }
}
