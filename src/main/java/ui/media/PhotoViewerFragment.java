/*
 * Shows one image from the path passed in its arguments. onCreateView inflates the layout and
 * builds a PhotoViewerBinding around the root and the photo view. onViewCreated then hands the
 * path from "url_bundle_key" to Glide to load into that view. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package ui.media;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.downloader.snaptik.nologo.nowatermark.R;

import app.bridge.ViewBinder;

import databinding.PhotoViewerBinding;

import app.signals.Checks;

public final class PhotoViewerFragment extends BaseMediaFragment {
    public static final Companion Companion = new Companion();
    public PhotoViewerBinding binding;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.checkParameterNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_photo_viewer, container, false);
        ImageView imageView = (ImageView) ViewBinder.findChildViewById(view, R.id.photo_view);
        // A layout without photo_view fails fast with the resource's full name instead of a later
        // null dereference.
        if (imageView == null) {
            String resourceName = view.getResources().getResourceName(R.id.photo_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // This assumes the layout's root element is a ConstraintLayout; any other root makes the
        // cast throw.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        this.binding = new PhotoViewerBinding(constraintLayout, imageView);
        Checks.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override
    public final void onDestroyView() {
        // The binding is cleared so the destroyed view is not kept alive.
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkParameterNotNull(view, "view");
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(requireContext());
        Bundle bundle = getArguments();
        String string = bundle == null ? null : bundle.getString("url_bundle_key");
        // Missing arguments and a missing key both land here, so the fragment must be created with
        // the path set, as MediaPagerAdapter does.
        if (string == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = requestManager.load(string);
        PhotoViewerBinding photoViewerBinding = this.binding;
        Checks.checkNotNull(photoViewerBinding);
        requestBuilder.into((ImageView) photoViewerBinding.photoView);
    }

    public static final class Companion {
    }
}
