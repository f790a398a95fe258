/*
 * Shows a five-page onboarding pager in which each page pairs an illustration with a title and a
 * description taken from the shared pages list. Scaffold owns the pager state and uses the current
 * page index to drive the pager content, the Back/Close and Next/Done buttons and the dot
 * indicator. renderIcon and renderPageText take a page index and look up that entry in pages, so
 * every index passed to them must be below pages.size. Both buttons call onClose at the ends of
 * the sequence and otherwise scroll the pager by one page.
 */
package app.onboarding

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.ColorResources
import app.resources.ResourceIds
import app.resources.ViewIds
import theme.getDialogButtonColor
import app.ui.AppScaffold
import app.util.DeviceUtils
import app.util.TextWrapper
import kotlinx.coroutines.launch

/**
 * Each entry supplies an image, a header and an info resource for one page, and the list order is
 * the page order, so index 0 is the first page shown.
 */
private val pages: List<OnBoardingData> =
    listOf(
        OnBoardingData(ViewIds.ONBOARDING_PAGE_1_IMAGE, ResourceIds.ONBOARDING_PAGE_1_TITLE, ResourceIds.ONBOARDING_PAGE_1_DESCRIPTION),
        OnBoardingData(ViewIds.ONBOARDING_PAGE_2_IMAGE, ResourceIds.ONBOARDING_PAGE_2_TITLE, ResourceIds.ONBOARDING_PAGE_2_DESCRIPTION),
        OnBoardingData(ViewIds.ONBOARDING_PAGE_3_IMAGE, ResourceIds.ONBOARDING_PAGE_3_TITLE, ResourceIds.ONBOARDING_PAGE_3_DESCRIPTION),
        OnBoardingData(ViewIds.ONBOARDING_PAGE_4_IMAGE, ResourceIds.ONBOARDING_PAGE_4_TITLE, ResourceIds.ONBOARDING_PAGE_4_DESCRIPTION),
        OnBoardingData(ViewIds.ONBOARDING_PAGE_5_IMAGE, ResourceIds.ONBOARDING_PAGE_5_TITLE, ResourceIds.ONBOARDING_PAGE_5_DESCRIPTION),
    )

@Composable
@Suppress("FunctionName")
private fun Scaffold(onClose: () -> Unit) {
  return AppScaffold {
    Column {
      // The page count comes from pages.size, which is 5 here, so the pager's valid indices 0 to 4
      // always match the entries in pages.
      val pagerState = rememberPagerState { pages.size }
      val scrollScope = rememberCoroutineScope()
      val isMobile = LocalContext.current.let { DeviceUtils.isMobile(it) }
      val isAndroid = LocalContext.current.let { DeviceUtils.isAndroid(it) }
      // This is the settled page, used by the buttons and dots; inside the pager lambda the
      // parameter named page shadows it, so each rendered page uses its own index instead.
      val page = pagerState.currentPage
      HorizontalPager(
          state = pagerState,
          modifier = Modifier.weight(1f).fillMaxSize(),
      ) { page ->
        // Stacked layout when either device check applies, side by side otherwise
        if (isMobile.or(isAndroid)) {
          // The icon sits above the text in a column at most 360dp wide, with 60dp of space below
          // the icon.
          return@HorizontalPager Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier.fillMaxHeight().widthIn(max = 360.dp).padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
              renderIcon(modifier = Modifier.padding(bottom = 60.dp), page)
              renderPageText(page = page)
            }
          }
        } else {
          // Icon and text each take an equal weight of 1f, so each fills half the row width.
          return@HorizontalPager Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
            renderIcon(modifier = Modifier.weight(1f), page)
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
              renderPageText(modifier = Modifier.widthIn(max = 360.dp).padding(16.dp), page)
            }
          }
        }
      }
      Row(
          modifier = Modifier.height(48.dp).fillMaxWidth().padding(horizontal = 12.dp),
      ) {
        // The three bottom boxes have equal weights of 0.5f, so each takes a third of the row.
        Box(modifier = Modifier.weight(0.5f)) {
          TextButton(
              onClick = {
                if (page == 0) {
                  onClose()
                  return@TextButton
                } else if (page > 0) {
                  scrollScope.launch { pagerState.animateScrollToPage(page - 1) }
                }
              },
          ) {
            Text(
                text =
                    TextWrapper.wrap(
                        stringResource(if (page == 0) ResourceIds.ONBOARDING_CLOSE else ResourceIds.ONBOARDING_BACK)),
            )
          }
        }
        Box(modifier = Modifier.weight(0.5f).fillMaxHeight(), contentAlignment = Alignment.Center) {
          Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // One 8dp circular dot is drawn per pager page, and the current page's dot uses the
            // dialog button color.
            for (index in 0 until pagerState.pageCount) {
              val color =
                  if (index == page) {
                    MaterialTheme.colors.getDialogButtonColor()
                  } else {
                    colorResource(ColorResources.ONBOARDING_INDICATOR_INACTIVE)
                  }
              // The color animates toward the new target whenever the current page changes, so the
              // active dot fades in instead of switching at once.
              val animatedColor = animateColorAsState(targetValue = color)
              Box(modifier = Modifier.clip(CircleShape).size(8.dp).background(animatedColor.value))
            }
          }
        }
        Box(modifier = Modifier.weight(0.5f), contentAlignment = Alignment.CenterEnd) {
          TextButton(
              onClick = {
                if (page == pagerState.pageCount - 1) {
                  onClose()
                  return@TextButton
                } else if (page < pagerState.pageCount) {
                  scrollScope.launch {
                    pagerState.animateScrollToPage(page.plus(1))
                  }
                }
              },
          ) {
            Text(
                text =
                    TextWrapper.wrap(
                        stringResource(
                            if (page < pagerState.pageCount - 1) ResourceIds.ONBOARDING_NEXT
                            else ResourceIds.ONBOARDING_DONE)),
            )
          }
        }
      }
    }
  }
}

@Composable
private fun renderIcon(modifier: Modifier = Modifier, page: Int) {
  return Image(
      imageVector = ImageVector.vectorResource(page.let { pages[it].image }),
      contentDescription = null,
      modifier = modifier,
  )
}

@Composable
private fun renderPageText(
  modifier: Modifier = Modifier,
  page: Int,
) {
  return Column(
      modifier = modifier,
      horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The header is bold in the h6 style with 16dp below it, and the description under it uses the
    // dialog button color in the body1 style.
    Text(
        text = stringResource(page.let { pages[it].header }),
        modifier = Modifier.padding(bottom = 16.dp),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h6,
    )
    Text(
        text = stringResource(page.let { pages[it].info }),
        modifier = Modifier.padding(bottom = 16.dp),
        color = MaterialTheme.colors.getDialogButtonColor(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1,
    )
  }
}
