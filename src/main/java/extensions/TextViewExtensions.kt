package extensions

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import androidx.lifecycle.ViewUtils
import com.google.android.material.R as MaterialR

/** Paints the text, whatever it is later set to, with a top-to-bottom gradient of the theme's primary colours. */
fun TextView.applyGradient() {
    // Runs from y 0 to textSize. With CLAMP, lines below that (e.g. past 48 px at textSize 48)
    // keep the end colour.
    paint.shader = LinearGradient(
        0f, 0f, 0f, textSize,
        ViewUtils.getThemeColor(context, MaterialR.attr.colorPrimary),
        ViewUtils.getThemeColor(context, MaterialR.attr.colorPrimaryVariant),
        Shader.TileMode.CLAMP,
    )
    invalidate()
}
