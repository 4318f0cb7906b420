package app.bridge

/**
 * "0.2.5" gives 2005 and "1.2" gives 1002000; a part that isn't a number throws
 * NumberFormatException.
 */
object VersionUtils {
    /**
     * Turns a version name such as "0.2.5" into a number that orders versions: each of the three
     * dotted parts weighs a thousand times the next, and missing parts count as 0.
     */
    @JvmStatic
    fun parse(version: String): Int =
        (version.trim().split(".") + listOf("0", "0", "0")).take(3).fold(0) { code, part -> code * 1000 + part.trim().toInt() }
}

/** [VersionUtils.parse] as an extension, under the name the screens call it (`"0.2.5".versionCode()`). */
fun String.versionCode(): Int = VersionUtils.parse(this)
