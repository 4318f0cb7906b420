/*
 * Custom ConstraintLayout showing one purchasable package. It inflates the package layout, binds
 * the discount price, original price and title views, and strikes through the original price.
 * setPackage fills these from an IapProduct, prefixing both prices with a dollar sign and hiding
 * the original price when the product has none.
 */
package app.ui.purchase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import billing.IapProduct;

import app.bridge.ViewBinder;

import com.downloader.snaptik.nologo.nowatermark.R;

import app.signals.Checks;
import signals.PackageViewBinding;

public final class PackageItemView extends ConstraintLayout {
    public final PackageViewBinding binding;

    public PackageItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.package_view, this);
        // As in the other item views, i names the child being looked up so the message reports the
        // first missing one.
        int i = R.id.discount_price;
        TextView textView = (TextView) ViewBinder.findChildViewById(this, R.id.discount_price);
        if (textView != null) {
            i = R.id.original_price;
            TextView textView2 = (TextView) ViewBinder.findChildViewById(this, R.id.original_price);
            if (textView2 != null) {
                i = R.id.package_title;
                TextView textView3 = (TextView) ViewBinder.findChildViewById(this, R.id.package_title);
                if (textView3 != null) {
                    this.binding = new PackageViewBinding(this, textView, textView2, textView3);
                    // Paint flag 16 is Paint.STRIKE_THRU_TEXT_FLAG; OR-ing it in keeps the
                    // existing flags and crosses out the original price.
                    textView2.setPaintFlags(textView2.getPaintFlags() | 16);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    public final void setPackage(IapProduct iapProduct) {
        Checks.checkParameter(iapProduct, "iapPackage");
        ((TextView) binding.discountPrice).setText(Checks.stringPlus("$", iapProduct.discountPrice));
        ((TextView) binding.originalPrice).setText(Checks.stringPlus("$", iapProduct.originalPrice));
        TextView textView = (TextView) binding.originalPrice;
        Checks.checkValue(textView, "binding.originalPrice");
        CharSequence str = iapProduct.originalPrice;
        // Visibility 8 is View.GONE and 0 is View.VISIBLE, so a null or empty original price
        // removes that view from the layout and it takes no space.
        textView.setVisibility((str == null || str.length() == 0) ? 8 : 0);
        ((TextView) binding.packageTitle).setText(iapProduct.title);
    }
}
