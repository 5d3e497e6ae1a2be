// Stand-in for OkGo (com.lzy.okgo), which no registry serves; requests go through OkHttp.
package com.lzy.okgo.cache

/** Only NO_CACHE is used: every request goes to the network. */
enum class CacheMode { NO_CACHE }
