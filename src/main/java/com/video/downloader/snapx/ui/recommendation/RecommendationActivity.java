/*
 * Screen that shows one recommendation list picked by an int "type" extra. onCreate inflates the
 * layout and binds the container and toolbar, or throws if either is missing. It then sets the
 * toolbar title and places the matching fragment in the container.
 */
package com.video.downloader.snapx.ui.recommendation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewUtils;

import base.BaseActivity;
import base.NavigationClickListener;

import app.bridge.ViewBinder;

import com.downloader.snaptik.nologo.nowatermark.R;

import app.signals.ActivityRecommendationBinding;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentTransaction;

import app.recommendation.ui.RecommendationAppsFragment;

import app.recommend.RecommendationVideosFragment;

import kotlin.NoWhenBranchMatchedException;

public final class RecommendationActivity extends BaseActivity {
    public ActivityRecommendationBinding binding;
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    /**
     * Fails with an uninitialized-property exception if called before onCreate has assigned the
     * binding.
     */
    public final ActivityRecommendationBinding getBinding() {
        ActivityRecommendationBinding activityRecommendationBinding = this.binding;
        if (activityRecommendationBinding != null) {
            return activityRecommendationBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and not attached, so the root becomes the content view whole.
        View inflate = layoutInflater.inflate(R.layout.activity_recommendation, (ViewGroup) null, false);
        // i2 holds the id being looked up, so the final exception names whichever view was absent.
        int i2 = R.id.fragment_container_view;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBinder.findChildViewById(inflate, R.id.fragment_container_view);
        if (fragmentContainerView != null) {
            i2 = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBinder.findChildViewById(inflate, R.id.toolbar);
            if (toolbar != null) {
                this.binding = new ActivityRecommendationBinding((LinearLayout) inflate, fragmentContainerView, toolbar);
                setContentView(getBinding().root);
                // The navigation listener receives this activity, which wires the toolbar's back
                // arrow to it.
                getBinding().toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
                Intent intent = getIntent();
                // With no intent the method returns early, leaving the container empty and the
                // title unset.
                if (intent != null) {
                    // A missing extra gives 0, the first type; a value outside the values() range
                    // throws ArrayIndexOutOfBoundsException at the indexing step.
                    int intExtra = intent.getIntExtra("type", 0);
                    // The "type" extra indexes the recommendation type values
                    RecommendationType recommendationType = RecommendationType.values()[intExtra];
                    int ordinalOf = recommendationType.ordinal();
                    // Only ordinals 0 and 1 are handled; any other ordinal throws
                    // NoWhenBranchMatchedException before the title is set.
                    if (ordinalOf != 0 && ordinalOf != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Both handled types get this same title string.
                    String string = getString(R.string.recommended_apps);
                    Intrinsics.checkNotNullExpressionValue(string, "when (type) {\n          \u2026commended_apps)\n        }");
                    Toolbar toolbar2 = getBinding().toolbar;
                    toolbar2.setTitle(string);
                    Intrinsics.checkNotNullExpressionValue(toolbar2, "binding.toolbar");
                    ViewUtils.setupFragmentToolbar(toolbar2);
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    int ordinalOf2 = recommendationType.ordinal();
                    // Ordinal 0 shows the videos fragment and ordinal 1 the apps fragment; for
                    // example, "type"=1 picks RecommendationAppsFragment.
                    if (ordinalOf2 != 0) {
                        if (ordinalOf2 != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        transaction.replace(R.id.fragment_container_view, new RecommendationAppsFragment(), null);
                    } else {
                        transaction.replace(R.id.fragment_container_view, new RecommendationVideosFragment(), null);
                    }
                    // The replacement is queued by commit rather than run at once.
                    transaction.commit();
                    return;
                }
                return;
            }
        }
        // Reached when the container or the toolbar is not found in the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
