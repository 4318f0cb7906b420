/*
 * Exercises Home's download flow in the started app: a link entered in the DownloadInputView, the
 * fetched media info, the download and what it saves, error messages, the free-download limit, the
 * finished row's actions, and the recommendation rows. The activity and HomeFragment are fields,
 * so each test instance starts its own app. The helpers build on each other. submit types a link
 * and presses paste; ready waits for READY_TO_DOWNLOAD and grants storage; download clicks the
 * download button and waits for DOWNLOADED. item finds a row's state by URL in the view model's
 * _uiState, and counter reads the downloaded-media counter from the data store. Results are read
 * from the database, Firebase Analytics' logged events, and the intents of started activities.
 */
package com.video.downloader.snapx.ui.home

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import app.datastore.IntFlowMapper2
import com.android.billingclient.api.BillingClient
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.BaseConfirmDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.ui.download.DownloadInputView
import com.downloader.snaptik.nologo.nowatermark.R
import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import com.video.downloader.snapx.ui.recommendation.RecommendationActivity
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity
import org.robolectric.Robolectric
import ui.media.MediaPagerAdapter
import ui.media.MediaType
import app.recommend.RecommendationVideoPlayerBottomSheetFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import ui.dialog.DownloadOrUpgradeDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.nio.file.Paths
import testing.TestApi
import testing.awaitMain
import testing.find
import testing.mainController
import testing.startMain

/** Home's jobs from the started app: a link entered in the input view, its media info, its download. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a freshly started main
     * activity.
     */
    private val main = startMain()
    /**
     * The tests need the HomeFragment to be added by the time startMain returns, since first
     * throws otherwise.
     */
    private val home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment

    @After
    fun reset() = FirebaseRemoteConfig.getInstance().setValueForTest("max_download_free", "3")

    private fun submit(url: String) {
        // The input view is a row of the recycler view, so the test waits for it before single()
        // demands exactly one.
        awaitMain { find(home.binding.recyclerView, DownloadInputView::class.java).isNotEmpty() }
        val input = find(home.binding.recyclerView, DownloadInputView::class.java).single()
        input.binding.downloadUrl.setText(url)
        // The link is already in the field when paste is pressed, and that press is what gets it
        // fetched in these tests.
        input.binding.pasteButton.performClick()
    }

    private fun ready(url: String) {
        submit(url)
        // READY_TO_DOWNLOAD means the media info for this URL has been fetched and shown.
        awaitMain { item(url)?.status == DownloadMediaStatus.READY_TO_DOWNLOAD }
        // The person grants storage when asked.
        shadowOf(TestApi.context as Application).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
    }

    private fun download(url: String) {
        // findViewById takes the first matching download button in the list.
        home.binding.recyclerView.findViewById<View>(R.id.download_video_and_view_ads).performClick()
        awaitMain { item(url)?.status == DownloadMediaStatus.DOWNLOADED }
    }

    /**
     * Reads the first value of IntFlowMapper2 over the data store's flow. Tests compare it with
     * the number of counted downloads.
     */
    private fun counter() = runBlocking { IntFlowMapper2(TestApi.component.dataStore.get().dataStore.data).first() }

    /** Taps the row that shows this text: the nearest view holding it that listens for clicks. */
    private fun tapRowShowing(root: View, text: String) {
        var row: View = find(root, TextView::class.java).first { it.text == text }
        // Climbs from the matching TextView through its parents until one has a click listener, so
        // the tap reaches the row's own handler.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    /**
     * Returns null when there are no row states or no row for this URL.
     */
    private fun item(url: String) = home.viewModel._uiState.value.mediaItemUiStates?.firstOrNull { it.urlInfo.url == url }

    @Test
    fun aTypedLinkIsFetchedShownAndDownloaded() {
        val url = "https://www.tiktok.com/@demo.dancer/video/7001"
        ready(url)
        // The fetched title must appear in the list before the download starts.
        awaitMain { find(home.binding.recyclerView, TextView::class.java).any { it.text == "A dance by the sea" } }
        // apply clears the logged events, so only events from this download are checked.
        val events = FirebaseAnalytics.getInstance(main).loggedEvents.apply { clear() }
        download(url)
        // The free user's ad first: by percent_show_video_ads_user_download a rewarded one, else the interstitial.
        assertTrue(events.any { it == "show_ads_download_video" || it == "show_ads_download_video_success" })
        val saved = runBlocking { TestApi.component.database.get().mediaDao().getMediaByUrl(url) }!!
        // The one saved file lies under the device's Movies directory.
        assertTrue(saved.mediaPaths!!.single()!!.startsWith("/storage/emulated/0/Movies/"))
        // One free download raises the counter from 0 to 1.
        awaitMain { counter() == 1 }
    }

    @Test
    fun aPostOfPhotosAndAVideoSavesEveryFile() {
        val url = "https://www.instagram.com/p/Cpost1/"
        ready(url)
        download(url)
        val paths = runBlocking { TestApi.component.database.get().mediaDao().getMediaByUrl(url) }!!.mediaPaths!!
        // The post holds two photos and a video. removePrefix and substringBefore('/') keep just
        // the first directory, so photos must land in Pictures and the video in Movies.
        assertEquals(listOf("Pictures", "Pictures", "Movies"), paths.map { it!!.removePrefix("/storage/emulated/0/").substringBefore('/') })
        // The share button shows only once the finished row is laid out, and Play is pressed after
        // that.
        awaitMain { home.binding.recyclerView.findViewById<View>(R.id.share_button)?.isShown == true }
        home.binding.recyclerView.findViewById<View>(R.id.play_button).performClick()
        // The viewer shows the photos as photos.
        val viewer = Robolectric.buildActivity(MediaViewerActivity::class.java, shadowOf(main).nextStartedActivity).create().get()
        awaitMain { viewer.binding.viewPager.adapter?.itemCount == 3 }
        // The viewer's item types follow the saved order: photo, photo, video.
        assertEquals(listOf(MediaType.PHOTO, MediaType.PHOTO, MediaType.VIDEO), (viewer.binding.viewPager.adapter as MediaPagerAdapter).items.map { it.type })
    }

    @Test
    fun aLinkCopiedElsewhereIsFetchedOnReturn() {
        val url = "https://x.com/demo_sports/status/1500"
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        // The link is put on the clipboard while the app is in the foreground. Only the pause and
        // resume that follow bring it into Home.
        clipboard.setPrimaryClip(ClipData.newPlainText("", url))
        // The person comes back to the app.
        mainController.pause().resume()
        // The copied link must be fetched without being typed.
        awaitMain { item(url)?.status == DownloadMediaStatus.READY_TO_DOWNLOAD }
    }

    @Test
    fun anUnsupportedOrPrivateLinkShowsItsMessageAndAnUnknownOneOffersRetryAndReport() {
        submit("https://example.com/video/1")
        val unsupported = main.getString(R.string.error_unsupport_link_message)
        // An unsupported site's link shows its message somewhere in the window.
        awaitMain { find(main.window.decorView, TextView::class.java).any { it.text == unsupported } }
        submit("https://www.instagram.com/p/private1/")
        val private = main.getString(R.string.error_download_private_video_message)
        awaitMain { find(main.window.decorView, TextView::class.java).any { it.text == private } }
        submit("https://www.tiktok.com/@x/video/999")
        // An unknown video opens a BaseConfirmDialog instead of an inline message.
        awaitMain { ShadowDialog.getLatestDialog() is BaseConfirmDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(main.getString(R.string.error_get_video_information_message), dialog.findViewById<TextView>(R.id.title).text)
        // That dialog's title is the information error, and its positive button offers retry.
        assertEquals(main.getString(R.string.cw_retry), dialog.findViewById<TextView>(R.id.positive_button).text)
    }

    @Test
    fun aRenderedFacebookQualityDownloadsItsVideoAndAudioMerged() {
        val url = "https://www.facebook.com/watch/?v=1001"
        ready(url)
        // Finds the quality label that contains "720p" and goes to its parent row, so the click
        // below hits that quality's download button.
        val row = find(home.binding.recyclerView, TextView::class.java).first { it.id == R.id.quality && it.text.contains("720p") }.parent as View
        row.findViewById<View>(R.id.download_button).performClick()
        // The row's button opens DownloadOrUpgradeDialog in Home's child fragment manager, and its
        // ad-watching button starts the download.
        awaitMain { home.childFragmentManager.fragments.any { it is DownloadOrUpgradeDialog } }
        val dialog = home.childFragmentManager.fragments.first { it is DownloadOrUpgradeDialog } as DownloadOrUpgradeDialog
        dialog.requireView().findViewById<View>(R.id.download_video_and_view_ads).performClick()
        awaitMain { item(url)?.status == DownloadMediaStatus.DOWNLOADED }
        assertEquals("720p", item(url)!!.selectedQualityItem!!.name)
        // The chosen 720p quality stays selected, and the finished item reports isRendered.
        assertTrue(item(url)!!.isRendered())
    }

    @Test
    fun aFinishedRowPlaysSharesAndDownloadsAgain() {
        val url = "https://www.tiktok.com/@demo.dancer/video/7001"
        ready(url)
        download(url)
        // The play button appears only once the row has finished.
        awaitMain { home.binding.recyclerView.findViewById<View>(R.id.play_button) != null }
        home.binding.recyclerView.findViewById<View>(R.id.play_button).performClick()
        assertEquals(MediaViewerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The gallery's paths are a device's external storage, which Robolectric puts elsewhere.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/storage/emulated/0"))
        home.binding.recyclerView.findViewById<View>(R.id.share_button).performClick()
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("content", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)
        // "Download another" brings the empty input back.
        home.binding.recyclerView.findViewById<View>(R.id.download_other_video_button).performClick()
        // A null item means the finished row is gone, and the empty input must be back in its
        // place.
        awaitMain { item(url) == null && find(home.binding.recyclerView, DownloadInputView::class.java).isNotEmpty() }
        // The same link again shows as downloaded, without fetching; "download again" fetches it anew.
        submit(url)
        // The same URL is recognized as already downloaded, and the redownload button is shown.
        awaitMain { item(url)?.status == DownloadMediaStatus.DOWNLOADED && home.binding.recyclerView.findViewById<View>(R.id.redownload)?.isShown == true }
        home.binding.recyclerView.findViewById<View>(R.id.redownload).performClick()
        // Redownload fetches the link again, bringing the row back to READY_TO_DOWNLOAD.
        awaitMain { item(url)?.status == DownloadMediaStatus.READY_TO_DOWNLOAD }
    }

    @Test
    fun viewMoreOpensTheRecommendedAppsOrVideosAndAnAppOpensItsLink() {
        val list = home.binding.recyclerView
        // Each poll scrolls to the last position so the bottom rows get laid out. Two "View more"
        // labels are expected, one for videos and one for apps.
        awaitMain { list.scrollToPosition(list.adapter!!.itemCount - 1); find(list, TextView::class.java).count { it.text == "View more" } == 2 }
        // Each click starts an activity, and nextStartedActivity takes its intent right away.
        val opened = find(list, TextView::class.java).filter { it.text == "View more" }.map { it.performClick(); shadowOf(main).nextStartedActivity }
        // Both labels open RecommendationActivity.
        assertEquals(listOf(RecommendationActivity::class.java.name), opened.map { it.component!!.className }.distinct())
        // Sorting by the "type" extra (read as -1 when it is missing) fixes the order, so the
        // lower type is bound to videos and the higher one to apps. The text checks below confirm
        // which is which.
        val (videos, apps) = opened.sortedBy { it.getIntExtra("type", -1) }.map { Robolectric.buildActivity(RecommendationActivity::class.java, it).setup().get() }
        awaitMain { find(videos.window.decorView, TextView::class.java).any { it.text == "A goal from midfield" } }
        awaitMain { find(apps.window.decorView, TextView::class.java).any { it.text == "Photo Editor" } }
        tapRowShowing(apps.window.decorView, "Photo Editor")
        // Tapping an app opens its store link as the intent's data.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.photoeditor", shadowOf(apps).nextStartedActivity.dataString)
        find(apps.findViewById(R.id.toolbar), ImageButton::class.java).single().performClick() // the toolbar's back arrow
        assertTrue(apps.isFinishing)
    }

    @Test
    fun aRecommendedVideoPlaysInTheSheetAndItsDownloadIsFetchedOnHome() {
        val list = home.binding.recyclerView
        // The same scroll-and-poll brings the recommended video's row into view.
        awaitMain { list.scrollToPosition(list.adapter!!.itemCount - 1); find(list, TextView::class.java).any { it.text == "A goal from midfield" } }
        tapRowShowing(list, "A goal from midfield")
        awaitMain { home.childFragmentManager.fragments.any { it is RecommendationVideoPlayerBottomSheetFragment && it.view != null } }
        home.childFragmentManager.fragments.first { it is RecommendationVideoPlayerBottomSheetFragment }.requireView()
            .findViewById<View>(R.id.download_button).performClick()
        // The sheet's video link is a twitter.com URL, and Home fetches it like a typed one.
        awaitMain { item("https://twitter.com/demo_sports/status/1500")?.status == DownloadMediaStatus.READY_TO_DOWNLOAD }
    }

    @Test
    fun pastTheFreeLimitTheRewardedAdResetsTheCounter() {
        // One download is already counted, so with the limit set to 1 the next download is past
        // it.
        runBlocking { TestApi.component.dataStore.get().increaseDownloadedMediaCounter() }
        FirebaseRemoteConfig.getInstance().setValueForTest("max_download_free", "1")
        ready("https://www.tiktok.com/@demo.dancer/video/7001")
        home.binding.recyclerView.findViewById<View>(R.id.download_video_and_view_ads).performClick()
        // Past the limit, the download button opens a BaseConfirmDialog instead of starting a
        // download.
        awaitMain { ShadowDialog.getLatestDialog() is BaseConfirmDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.negative_button).performClick()
        // Taking the dialog's negative button must end with the counter back at 0.
        awaitMain { counter() == 0 }
    }

    @Test
    fun aProUserDownloadsPastTheFreeLimitWithNoAd() {
        runBlocking { TestApi.component.dataStore.get().increaseDownloadedMediaCounter() }
        FirebaseRemoteConfig.getInstance().setValueForTest("max_download_free", "1")
        BillingClient.addPurchaseForTest(main, "pro_lifetime") // only a test's own call buys
        // The test waits until the purchase has made the store VIP before a link is submitted.
        awaitMain { TestApi.component.dataStore.get().isVip() }
        val events = FirebaseAnalytics.getInstance(main).loggedEvents.apply { clear() }
        // Storage is granted here because this test does not go through ready.
        shadowOf(TestApi.context as Application).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        submit("https://www.tiktok.com/@demo.dancer/video/7001") // a pro's link downloads by itself
        awaitMain { item("https://www.tiktok.com/@demo.dancer/video/7001")?.status == DownloadMediaStatus.DOWNLOADED }
        // No event starting with "show_ads" may be logged for a pro user's download.
        assertEquals(emptyList<String>(), events.filter { it.startsWith("show_ads") })
    }
}
