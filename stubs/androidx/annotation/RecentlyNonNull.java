/*
 * Stand-in for the SDK's compile-time annotation androidx.annotation.RecentlyNonNull (in android.jar,
 * but not in Robolectric's android-all or in the androidx annotation library). It marks nothing.
 */
package androidx.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface RecentlyNonNull {
}
