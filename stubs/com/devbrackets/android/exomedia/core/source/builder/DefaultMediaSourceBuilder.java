// Stand-in for ExoMedia 4's DefaultMediaSourceBuilder (exomedia 4 is not served here): a progressive
// ExoPlayer source over a default data source.
package com.devbrackets.android.exomedia.core.source.builder;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;

public class DefaultMediaSourceBuilder {
    public MediaSource build(Context context, Uri uri, String userAgent, Handler handler, TransferListener transferListener) {
        return new ProgressiveMediaSource.Factory(buildDataSourceFactory(context, userAgent, transferListener))
                .createMediaSource(MediaItem.fromUri(uri));
    }

    protected DataSource.Factory buildDataSourceFactory(Context context, String userAgent, TransferListener listener) {
        return new DefaultDataSourceFactory(context, userAgent, listener);
    }
}
