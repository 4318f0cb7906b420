/*
 * A horizontal LinearLayout for a recommendation section header. It inflates its layout and binds
 * the title and view-more text views into a binding. It also stores a title string and a view-more
 * click listener as plain fields. The setters only record values and do not update the child
 * views.
 */
package app.ui.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bridge.ViewBinder;
import app.layouts.RecommendationHeaderItemViewBinding;

import com.downloader.snaptik.nologo.nowatermark.R;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendationHeaderItemView extends LinearLayout {
  public View.OnClickListener viewMoreClickListener;

  public String title;

  public final RecommendationHeaderItemViewBinding binding;

  public RecommendationHeaderItemView(Context context) {
    super(context, null);
    Intrinsics.checkNotNullParameter(context, "context");
    LayoutInflater.from(context).inflate(R.layout.recommendation_header_item_view, this);
    // id is updated before each lookup, so the exception below names the first missing child.
    int id = R.id.title;
    TextView titleView = (TextView) ViewBinder.findChildViewById(this, R.id.title);
    if (titleView != null) {
      id = R.id.view_more;
      TextView viewMore = (TextView) ViewBinder.findChildViewById(this, R.id.view_more);
      if (viewMore != null) {
        binding = new RecommendationHeaderItemViewBinding(this, titleView, viewMore);
        // Set after inflation, so the title and view-more text sit side by side.
        setOrientation(LinearLayout.HORIZONTAL);
        return;
      }
    }
    String resourceName = getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final String getTitle() {
    String value = title;
    // Reading before setTitle throws UninitializedPropertyAccessException instead of returning
    // null.
    if (value == null) {
      Intrinsics.throwUninitializedPropertyAccessException("title");
      throw null;
    }
    return value;
  }

  public final void setTitle(String title) {
    // Null titles are rejected with an exception that names the setter parameter.
    Intrinsics.checkNotNullParameter(title, "<set-?>");
    this.title = title;
  }

  public final View.OnClickListener getViewMoreClickListener() {
    return viewMoreClickListener;
  }

  public final void setViewMoreClickListener(View.OnClickListener viewMoreClickListener) {
    this.viewMoreClickListener = viewMoreClickListener;
  }
}
