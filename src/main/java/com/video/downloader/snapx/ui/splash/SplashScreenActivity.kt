/*
 * Shows a progress indicator and label, passes the device id to SplashScreenViewModel, and opens
 * MainActivity once its ready flag becomes true. Two collectors run while the activity is at least
 * started: one mirrors the loading flag onto the views, and the other launches the main screen.
 */
package com.video.downloader.snapx.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.splash.SplashInjectableActivity
import app.ui.androidId
import app.ui.launchAndRepeatOnLifecycleStarted
import bindings.ProgressTextBinding
import com.video.downloader.snapx.ui.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : SplashInjectableActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Assigned in onCreate before either collector starts, and both collectors read it.
     */
    lateinit var binding: ProgressTextBinding

    val viewModel by viewModels<SplashScreenViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Create ViewBinding
        binding = ProgressTextBinding.inflate(
            layoutInflater
        )
        val view = binding.root
        setContentView(view)

        // Hand the device id to the view model
        viewModel.updateReferrerStatus(
            deviceID = androidId
        )

        // Map the loading status
        launchAndRepeatOnLifecycleStarted {
            // True shows both the progress indicator and the label, and false hides both.
            viewModel.isLoading.collectLatest {
                binding.loadingProgress.isVisible = it
                binding.loadingLabel.isVisible = it
            }
        }

        // Open the main screen once the flag turns true
        launchAndRepeatOnLifecycleStarted {
            // Values of false are dropped, so only a true value opens the main screen.
            viewModel.isAdReady.filter { it }.collectLatest {
                startActivity(
                    Intent(
                        this@SplashScreenActivity,
                        MainActivity::class.java
                    )
                )
                // Finishing removes the splash from the back stack, so Back from the main screen
                // does not return here.
                finish()
            }
        }
    }
}
