package widget.topbar

import androidx.annotation.DrawableRes

/** How a page's top bar looks: its back icon, none for the plain arrow */
class TopBarConfig {
    /**
     * Must name a drawable resource; TopBar passes it to setImageResource.
     */
    @DrawableRes
    var topbarBackRes: Int? = null
}
