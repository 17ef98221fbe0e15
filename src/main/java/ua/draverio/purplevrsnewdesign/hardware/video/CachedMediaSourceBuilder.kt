/*
 * Builds ExoPlayer media sources whose reads go through a shared SimpleCache. It overrides the
 * exomedia default builder's build step: the parent's data source factory supplies the uncached
 * reads, a CacheDataSourceFactory wraps that factory around the injected cache, and an
 * ExtractorMediaSource parses the resulting stream with the default extractors.
 */
package ua.draverio.purplevrsnewdesign.hardware.video

import android.content.Context
import android.net.Uri
import android.os.Handler

import com.devbrackets.android.exomedia.core.source.builder.DefaultMediaSourceBuilder
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.SimpleCache

class CachedMediaSourceBuilder(private val cache: SimpleCache) : DefaultMediaSourceBuilder() {
    override fun build(
        context: Context,
        uri: Uri,
        userAgent: String,
        handler: Handler,
        transferListener: TransferListener?
    ): MediaSource {
        // Reuses the parent's factory so the user agent and transfer listener still apply to reads
        // that miss the cache.
        val dataSourceFactory: DataSource.Factory = buildDataSourceFactory(context, userAgent, transferListener)
        // Flags value 2: fall back to the upstream source when the cache fails
        val cacheDataSourceFactory = CacheDataSourceFactory(
            cache, dataSourceFactory, 2
        )
        // The null event listener means load errors from this source are not reported through the
        // handler.
        return ExtractorMediaSource(uri, cacheDataSourceFactory, DefaultExtractorsFactory(), handler, null)
    }
}
