/*
 * Click handler that opens the information bottom sheet on its INTRODUCTION section, using the
 * menu activity's support fragment manager so the sheet is attached to that activity.
 */
package app.menu;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.video.downloader.snapx.ui.menu.MenuActivity;

public final class IntroductionClickListener implements View.OnClickListener {

    public final MenuActivity activity;

    public IntroductionClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        FragmentActivity activity = this.activity;
        // The section reaches the sheet as its ordinal, which decides what onViewCreated
        // populates.
        InformationBottomSheet.InformationSection informationSection = InformationBottomSheet.InformationSection.INTRODUCTION;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        InformationBottomSheet.launcher.show(informationSection, supportFragmentManager);
    }
}
