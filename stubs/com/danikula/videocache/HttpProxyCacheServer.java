/*
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer: no caching proxy here. Urls are played
 * directly, nothing is ever cached, and registered listeners are never called.
 */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public boolean isCached(String url) {
        return false;
    }

    public void registerCacheListener(CacheListener cacheListener, String url) {
    }

    public void unregisterCacheListener(CacheListener cacheListener) {
    }
}
