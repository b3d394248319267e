/*
 * Keeps one SimpleCache for videos in cache/video, made lazily by getCache and held to
 * MAX_CACHE_SIZE by least-recently-used eviction. preload writes the first PRELOAD_SIZE bytes of a
 * video through a CacheDataSource over that cache, so playback built on the same cache can start
 * from disk. preload only reads the field, so getCache must have run first.
 */
package videocache;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * The one video cache of the app (ExoPlayer's SimpleCache in the cache folder, least recently used
 * videos dropped first), and a background preload of a video's start into it.
 */
public class VideoCacheManager {

    /** 缓存上限 */
    public static final long MAX_CACHE_SIZE = 200L * 1024 * 1024;
    /** 预加载的长度 */
    public static final long PRELOAD_SIZE = 2L * 1024 * 1024;

    /**
     * ExoPlayer's SimpleCache locks its folder, so only this one instance may use cache/video.
     * Both methods read or set it under the class lock.
     */
    private static SimpleCache cache;

    public static synchronized Cache getCache(Context context) {
        if (cache == null) {
            // The application context is used so that the cache never holds an Activity.
            Context app = context.getApplicationContext();
            File dir = new File(app.getCacheDir(), "video");
            cache = new SimpleCache(dir, new LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE),
                    new ExoDatabaseProvider(app));
        }
        return cache;
    }

    /**
     * Reads the first {@link #PRELOAD_SIZE} bytes of the video into the cache. Runs on the calling
     * thread; does nothing before {@link #getCache(Context)} made the cache. Failures are dropped
     * (playback reads the network then).
     */
    public static void preload(Uri uri, DataSource.Factory upstreamFactory) {
        Cache current;
        // The lock is held only to read the field. The slow download below runs outside it, so
        // getCache is never blocked by a preload.
        synchronized (VideoCacheManager.class) {
            current = cache;
        }
        if (current == null) {
            return;
        }
        CacheDataSource dataSource = new CacheDataSource(current, upstreamFactory.createDataSource());
        // Position 0 with length PRELOAD_SIZE covers the first 2 MiB, or the whole file if it is
        // shorter.
        DataSpec dataSpec = new DataSpec(uri, 0, PRELOAD_SIZE);
        try {
            new CacheWriter(dataSource, dataSpec, null, null).cache();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
