/*
 * Builds a drawable that cross-fades from the loader's placeholder to the image in a finished
 * result, then hands it to the loader when execute is called. Factory uses this executor only for
 * successful results that were not served from the memory cache. It passes every other result to
 * the default factory.
 */
package app.request

import coil.decode.DataSource
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.drawable.CrossfadeDrawable

class CrossfadeTransition @JvmOverloads constructor(
    private val loader: Target2,
    private val request: ImageResult,
    val durationMillis: Int = 100,
    val preferExactIntrinsicSize: Boolean = false
) : RequestExecutor {

    init {
        // A zero or negative duration throws IllegalArgumentException when the object is built.
        // Factory runs the same check, so a bad duration fails before any result arrives.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun execute() {
        // fadeStart is true for any non-success result, and for a success whose placeholder was
        // not cached. It is false only when the success reports a cached placeholder.
        val drawable = CrossfadeDrawable(
            start = loader.getPlaceholder(),
            end = request.drawable,
            scale = request.request.scale,
            durationMillis = durationMillis,
            fadeStart = request !is SuccessResult || !request.isPlaceholderCached,
            preferExactIntrinsicSize = preferExactIntrinsicSize
        )
        // As in TargetRequest, an error goes to onLoadCleared and a success to onLoadStarted.
        when (request) {
            is ErrorResult -> loader.onLoadCleared(drawable)
            is SuccessResult -> loader.onLoadStarted(drawable)
        }
    }

    class Factory @JvmOverloads constructor(
        val durationMillis: Int = 100,
        val preferExactIntrinsicSize: Boolean = false
    ) : RequestExecutor.Factory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(loader: Target2, request: ImageResult): RequestExecutor {
            // Error and other non-success results never get a crossfade. They go to the default
            // factory's executor instead.
            if (request !is SuccessResult) return RequestExecutor.Factory.defaultFactory.create(loader, request)
            // Hits from the memory cache also use the default executor, so only images loaded from
            // other sources fade in.
            if (request.dataSource == DataSource.MEMORY_CACHE) return RequestExecutor.Factory.defaultFactory.create(loader, request)
            return CrossfadeTransition(
                loader,
                request,
                durationMillis,
                preferExactIntrinsicSize
            )
        }

        /**
         * Two factories are equal when both settings match, so separately built factories with the
         * same configuration compare equal. hashCode below mixes the same two fields so it stays
         * consistent with equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Factory) return false
            return durationMillis == other.durationMillis && preferExactIntrinsicSize == other.preferExactIntrinsicSize
        }

        override fun hashCode(): Int {
            var result = durationMillis
            result = 31 * result + preferExactIntrinsicSize.hashCode()
            return result
        }

    }

}
