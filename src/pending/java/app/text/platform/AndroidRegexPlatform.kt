/*
 * Regex and random hooks for the platform. On API 34 or later, or when the SDK level cannot be
 * read, random numbers come from ThreadLocalRandomProvider. Named groups are read from the
 * underlying java.util.regex.Matcher.
 */
package app.text.platform

import app.random.ThreadLocalRandomProvider
import app.text.base.BasePlatform
import java.util.regex.MatchResult
import kotlin.jvm.JvmField
import kotlin.random.Random
import kotlin.ranges.IntRange
import kotlin.text.MatchGroup

internal open class AndroidRegexPlatform : BasePlatform() {
	/**
	 * An unknown SDK level counts as new enough.
	 */
	fun isSdkAtLeast(sdkVersion: Int): Boolean = SdkVersion.sdkInt?.let { sdkInt -> sdkInt >= sdkVersion } ?: true

	override fun createRandom(): Random =
		when {
			isSdkAtLeast(34) -> ThreadLocalRandomProvider()
			else -> super.createRandom()
		}

	override fun matchNamedGroup(
		matchResult: MatchResult,
		name: String,
	): MatchGroup? =
		(
			matchResult as? java.util.regex.Matcher
				?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
		).let { javaMatcher ->
			IntRange(javaMatcher.start(name), javaMatcher.end(name) - 1).takeIf { intRange -> intRange.start >= 0 }
				?.let { intRange ->
					MatchGroup(javaMatcher.group(name), intRange)
				}
		}

	object SdkVersion {
		@JvmField
		val sdkInt: Int? =
			try {
				// Read by reflection so this class loads without the Android classes; any failure
				// or a non-positive value gives null.
				Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null).let {
					(it as? Int)?.takeIf { sdkInt -> sdkInt > 0 }
				}
			} catch (e: Throwable) {
				null
			}
	}
}
