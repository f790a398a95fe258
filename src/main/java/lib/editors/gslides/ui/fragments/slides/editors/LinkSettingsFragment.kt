/*
 * Lets the user edit a hyperlink through three Compose screens in one fragment: the main settings
 * screen, a link-type picker and a slide picker, reached by the routes "Main", "Type" and "Slide".
 * All three screens read the view model's linkType and slide state flows, and the pickers write
 * back through setType or setSlide before popping back to Main. Main then recomposes with the new
 * values. From Main the user either sends LinkEvent2.Apply or LinkEvent2.Remove to the view model
 * and the fragment dismisses itself right after.
 */
package lib.editors.gslides.ui.fragments.slides.editors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.navigation.compose.composable
import app.ui.AcceptButton
import app.ui.AppScaffold
import app.ui.AppTopBar
import app.ui.LabeledButton
import app.ui.ResourceLabeledButton
import app.ui.TitledItem
import app.ui.Toolbar
import app.util.performTransaction as showFragment
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.gbase.mvp.models.LinkType
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gbase.ui.views.compose.EditorsErrorButton
import lib.editors.gbase.ui.views.compose.link.EditorsLinkContainer
import lib.editors.gslides.mvvm.HyperlinkViewModel
import lib.editors.gslides.mvvm.LinkEvent2
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin
import app.slides.resources.SlideId
import app.slides.resources.SlideString

class LinkSettingsFragment : BaseEditorsComposeFragment() {

    companion object {

        /**
         * Used as the transaction tag when show adds this fragment, so the class simple name
         * identifies the entry.
         */
        val TAG: String = LinkSettingsFragment::class.java.simpleName

        fun newInstance(): LinkSettingsFragment {
            return LinkSettingsFragment()
        }

        fun show(fragmentManager: FragmentManager?) {
            // A null manager makes the safe call skip the transaction, so nothing is shown in that
            // case.
            fragmentManager?.showFragment(newInstance(), SlideId.fragmentContainer, TAG, true)
        }
    }

    /**
     * Root screen; the two pickers navigate back here, so its rows always show the latest type and
     * slide collected from the view model.
     */
    @Composable
    fun FragmentScope.MainScreen(viewModel: HyperlinkViewModel) {
        val linkType by viewModel.linkType.collectAsState()
        val slide by viewModel.slide.collectAsState()
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AppTopBar(
                modifier = Modifier.height(48.dp),
                title = R.string.settings_link_settings,
                isClose = true,
                actions = {
                    AcceptButton(
                        icon = getKoin().get<EditorResources>().getIcon("ic_accept"),
                        enabled = viewModel.checkFields(),
                        onClick = {
                            viewModel.obtainEvent(LinkEvent2.Apply)
                            dismiss()
                        }
                    )
                },
                onBackClick = {
                    dismiss()
                }
            )
            // Shows the title resource of the current link type; a click opens the type picker
            // registered under the "Type" route.
            TitledItem(
                title = R.string.settings_add_link_type,
                value = stringResource(linkType.title),
                onClick = {
                    navController?.navigate("Type")
                }
            )
            // The slide row exists only for internal links. Picking External in TypeScreen hides
            // it on the next recomposition.
            if (linkType is LinkType.Internal) {
                TitledItem(
                    title = SlideString.slides_settings_title,
                    value = viewModel.getTitle(slide),
                    onClick = {
                        navController?.navigate("Slide")
                    }
                )
            }
            // The container gets the current link type and the view model's shared field state.
            // The keyboard done action applies the link only when checkFields passes, and
            // otherwise leaves the screen open.
            EditorsLinkContainer(
                linkType = linkType,
                textFieldState = viewModel.fieldState,
                onDone = {
                    if (viewModel.checkFields()) {
                        viewModel.obtainEvent(LinkEvent2.Apply)
                        dismiss()
                    }
                }
            )
            // The delete button appears only when isHyperlink is true, and it sends Remove rather
            // than Apply.
            if (viewModel.isHyperlink()) {
                EditorsErrorButton(
                    modifier = Modifier.padding(vertical = 16.dp),
                    title = R.string.settings_delete_link,
                    onClick = {
                        viewModel.obtainEvent(LinkEvent2.Remove)
                        dismiss()
                    }
                )
            }
        }
    }

    /**
     * Lists every slide from viewModel.slides and marks the one whose url equals the currently
     * selected slide's url.
     */
    @Composable
    fun FragmentScope.SlideScreen(viewModel: HyperlinkViewModel) {
        val slide by viewModel.slide.collectAsState()
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Toolbar(
                modifier = Modifier.height(48.dp),
                title = SlideString.slides_settings_title,
                canBack = true,
                onCloseListener = {
                    popBackStack()
                }
            )
            viewModel.slides.forEach { item ->
                val isSelected = slide?.url == item.url
                LabeledButton(
                    title = viewModel.getTitle(item),
                    icon = isSelected,
                    selected = isSelected,
                    onClick = {
                        viewModel.setSlide(item)
                        popBackStack()
                    },
                )
            }
        }
    }

    /**
     * Offers exactly two choices, External and Internal, each highlighted when the current link
     * type is an instance of that class.
     */
    @Composable
    fun FragmentScope.TypeScreen(viewModel: HyperlinkViewModel) {
        val linkType by viewModel.linkType.collectAsState()
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Toolbar(
                modifier = Modifier.height(48.dp),
                title = R.string.settings_add_link_type,
                canBack = true,
                onCloseListener = {
                    popBackStack()
                }
            )
            ResourceLabeledButton(
                titleResId = R.string.settings_link_external,
                icon = linkType is LinkType.External,
                selected = linkType is LinkType.External,
                onClick = {
                    viewModel.setType(LinkType.External())
                    popBackStack()
                }
            )
            LabeledButton(
                title = stringResource(R.string.settings_link_internal),
                icon = linkType is LinkType.Internal,
                selected = linkType is LinkType.Internal,
                onClick = {
                    viewModel.setType(LinkType.Internal())
                    popBackStack()
                }
            )
        }
    }

    @Composable
    override fun FragmentScope.ComposeContent() {
        // The single view model is created here, outside the nav graph, so every route gets the
        // same instance passed in.
        val viewModel = koinViewModel<HyperlinkViewModel>()
        // Link settings, link type picker and slide picker share one view model
        AppScaffold {
                // "Main" is the start destination; the other two routes are reached only through
                // navigate calls from MainScreen.
                AppNavHost("Main") {
                    composable("Main") {
                        MainScreen(viewModel)
                    }
                    composable("Type") {
                        TypeScreen(viewModel)
                    }
                    composable("Slide") {
                        SlideScreen(viewModel)
                    }
                }
        }
    }
}
