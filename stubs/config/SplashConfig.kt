// Stand-in for the splash-ad library, which no registry serves. It shows no ad.
package config

import cache.SplashCache

class SplashConfig {
    var cache: SplashCache? = null
}
