/*
 * Stand-in for AndroidVideoCache's CacheListener: the stand-in proxy caches nothing, so it is never
 * called.
 */
package com.danikula.videocache;

import java.io.File;

public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
