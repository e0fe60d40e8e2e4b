package topon

import com.welsalia.topon.TopOnGlobalCallBack

/** Ad settings shared by every screen: [callback] hears about each ad load, if set. */
object TopOnConfig {
    /**
     * Nullable, so load results go nowhere until a callback is set.
     */
    var callback: TopOnGlobalCallBack? = null
}
