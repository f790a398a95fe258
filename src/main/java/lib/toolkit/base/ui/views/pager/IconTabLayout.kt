package lib.toolkit.base.ui.views.pager

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/** Tab row whose tabs carry icons set by the pager's owner (fragment_add_pager). */
class IconTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.tabStyle
) : TabLayout(context, attrs, defStyleAttr)
