/*
 * Shows a wrap-style picker for the image being edited. It reads the current image property from
 * ImagePropertySubject and marks the matching WrapStyle. When the user picks a style, it writes
 * that style's value through eventComponent.setImageProperty and then goes back with backStack.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.image

import androidx.compose.runtime.Composable
import org.koin.android.ext.android.get
import lib.editors.gbase.R
import lib.editors.gbase.mvp.models.WrapStyle
import lib.editors.gbase.rx.ImagePropertySubject
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment

class WrapStylesFragment : BaseComposePropertyFragment(R.string.settings_table_wrap) {

    companion object {
        fun newInstance() = WrapStylesFragment()
    }

    @Composable
    override fun ComposeContent() {
        val subj = get<ImagePropertySubject>()
        val ip = subj.current
        val currentWS = WrapStyle.getByValue(ip?.wrapStyle)
        MainScreen(currentWS, onWrapStyleClick = {
            eventComponent.setImageProperty {
                wrapStyle = it.value
            }
            backStack()
        })
    }


}
