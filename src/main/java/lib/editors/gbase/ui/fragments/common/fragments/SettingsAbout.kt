/*
 * A Compose "About" screen fragment that shows a logo, a header supplied by a subclass, the SDK
 * version and license texts. The license texts come from licenseData, which is built lazily, once
 * per fragment instance, from the injected license manager. With a branded license all three texts
 * are empty strings; otherwise they are localized resources, and the powered-by text carries the
 * current year. AboutScreen reads licenseData during composition, which calls requireContext, so
 * it needs an attached fragment. The URL text is drawn as a link whose click is passed to the
 * hosting activity.
 */
package lib.editors.gbase.ui.fragments.common.fragments

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.AppScaffold
import app.ui.AppTopBar
import app.ui.NestedColumn
import java.util.Calendar
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.ILicenseManager
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gbase.ui.interfaces.IEditorEventHandler
import org.koin.android.ext.android.inject
import theme.ColorResources
import resources.DrawableResources
import resources.StringResources
import utils.ContextUtils

/**
 * Subclasses must provide headerString, which is shown under the logo.
 */
abstract class SettingsAbout : BaseEditorsComposeFragment() {

  companion object {
    /**
     * Keys into licenseData; AboutScreen reads each of them once.
     */
    private const val LICENSE_FOOTER = "license_footer"
    private const val LICENSE_POWERED_BY = "license_powered_by"
    private const val LICENSE_URL = "license_url"
  }

  /**
   * Resolved through Koin on first access, which here is the first read of licenseData.
   */
  private val licenseManager: ILicenseManager by inject()

  /**
   * Computed on first read and then cached, so the year and texts stay fixed for the fragment's
   * lifetime; requireContext throws if the fragment is detached at that moment.
   */
  val licenseData: Map<String, String> by lazy {
    val license = licenseManager.getLicense()
    val map = mutableMapOf<String, String>()

    // A null license takes the else branch, the same as an unbranded one. Both branches set all
    // three keys, so lookups in AboutScreen never return null.
    if (null != license && license.branding) {
      // Branded licenses show no default license texts
      map[LICENSE_FOOTER] = ""
      map[LICENSE_POWERED_BY] = ""
      map[LICENSE_URL] = ""

    } else {

      val year = Calendar.getInstance().get(Calendar.YEAR)
      val context = requireContext()

      map[LICENSE_FOOTER] = context.getString(StringResources.licenseFooter)
      map[LICENSE_URL] = context.getString(StringResources.licenseUrl)
      // The year is a format argument, so the powered-by resource must take one integer
      // placeholder.
      map[LICENSE_POWERED_BY] = context.getString(StringResources.licensePoweredBy, year)
    }
    map
  }

  abstract val headerString: String


  @Composable
  fun AboutClickableText(text: String) {
    val linkTextColor = colorResource(ColorResources.linkColor)
    val linkTextFontSize = 14.sp

    // The whole text gets link styling: link colour at 14sp.
    val annotatedLinkString: AnnotatedString = buildAnnotatedString {

      val startIndex = 0
      val endIndex = text.length
      append(text)
      addStyle(
        style = SpanStyle(
          color = linkTextColor,
          fontSize = linkTextFontSize
        ), start = startIndex, end = endIndex
      )

      // attach a string annotation that
      // stores the URL of the text
      addStringAnnotation(
        tag = "URL",
        annotation = "https://$text",
        start = startIndex,
        end = endIndex
      )

    }
    Text(
      text = annotatedLinkString,
      modifier = Modifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null
      ) { (activity as? IEditorEventHandler)?.onBrowserActivity("https://$text") },
      style = MaterialTheme.typography.bodyMedium
    )
  }

  /**
   * alpha scales the opacity of onSurface; the default of 1 draws it fully opaque.
   */
  @Composable
  fun AboutText(text: String, alpha: Float = 1f) {
    Text(
      text = text,
      color = MaterialTheme.colorScheme.onSurface.copy(alpha = alpha),
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.bodyMedium,
    )
  }

  @Preview
  @Composable
  private fun AboutScreenPreview() {
    AboutScreen()
  }

  @Preview
  @Composable
  private fun AboutScreenPreviews() {
    AboutScreen()
  }

  @Composable
  fun AboutScreen() {
    val context = requireContext()

    // The version string is read under the key "sdk.version" and formatted into about_version.
    val version = ContextUtils.getStringValue(context, "sdk.version")

    AppScaffold(
      topBar = {
        AppTopBar(
          title = R.string.context_settings_main_about,
          onBackClick = ::backStack
        )
      }
    ) {
      NestedColumn(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 48.dp),
        verticalArrangement = Arrangement.Top
      ) {
        val aboutLogoModifier = Modifier.padding(24.dp)
        val aboutPadding = Modifier
          .fillMaxWidth()
          .padding(bottom = 16.dp)
        // On a phone in portrait, weight with fill=false lets the top block take leftover height
        // but shrink to its content, so the license block keeps room at the bottom. On tablets or
        // in landscape it takes only its natural height.
        val weightable =
          if (!isTablet() && !isLandscape()) aboutPadding.weight(weight = 1f, fill = false)
          else aboutPadding
        Column(
          modifier = weightable,
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.CenterHorizontally
        ) {

          Image(
            painter = painterResource(id = DrawableResources.logo),
            contentDescription = null,
            modifier = aboutLogoModifier
          )
          AboutText(text = headerString)
          AboutText(text = stringResource(R.string.about_version, version))
        }
        // fillMaxSize together with Arrangement.Bottom pins the license texts to the bottom edge.
        Column(
          modifier            = Modifier
            .fillMaxSize()
            .padding(bottom = 16.dp),
          verticalArrangement = Arrangement.Bottom,
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          // Because every key is always present, these blocks always run; a branded license
          // therefore renders empty texts rather than skipping them.
          licenseData[LICENSE_FOOTER]?.let { _LICENSE_FOOTER ->

            AboutText(text = _LICENSE_FOOTER)

          }

          // A fixed 12dp gap separates the footer from the powered-by line.
          Spacer(
            modifier  = Modifier.height(12.dp)
          )

          licenseData[LICENSE_POWERED_BY]?.let { _PowerTheBy ->
            AboutText(text = _PowerTheBy)
          }

          // With a branded license this receives an empty string, so the link text is blank.
          licenseData[LICENSE_URL]?.let { _URL ->
            AboutClickableText(text = _URL)
          }
        }
      }
    }
  }

  @Composable
  override fun FragmentScope.ComposeContent() {
    // The fragment's composable content is just AboutScreen.
    AboutScreen()
  }
}
