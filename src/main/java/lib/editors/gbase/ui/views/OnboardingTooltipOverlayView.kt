/*
 * Shows an onboarding tooltip over the editor. The view collects tooltip info from the injected
 * subject, lifts its anchor rectangle and hands it to OnboardingTooltipOverlay. The overlay
 * chooses whether the bubble goes above or below the anchor, keeps the last non-null info so the
 * exit animation still has content, and places the bubble inside the screen padding.
 * OnboardingTooltip lays out the title, text and action button inside BoxWithArrow. At draw time
 * BoxWithArrow builds a path of a rounded rectangle plus a cosine-shaped arrow and paints a
 * blurred shadow under it. Taps on the overlay and the back key both run the info's action.
 */
package lib.editors.gbase.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import app.ui.ActionTextButton
import kotlin.math.PI
import kotlin.math.cos
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.rx.AiOnboardingSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import theme.colorTextPrimary
import theme.colorTextSecondary

/**
 * The AI onboarding tooltip overlay.
 *
 * Renders [OnboardingTooltipOverlay] with the latest [OnboardingTooltipInfo]
 * emitted by [AiOnboardingSubject].
 */
class OnboardingTooltipOverlayView(
    context: Context,
    attrs: AttributeSet,
) : EditorsComposeView(context, attrs), KoinComponent {
    /**
     * Resolved lazily through Koin on first access, which happens in Content.
     */
    private val aiOnboardingSubject by inject<AiOnboardingSubject>()

    @Composable
    override fun Content() {
        // Null until the subject emits, so at first the overlay is hidden and measures to zero
        // size.
        val tooltipInfo by aiOnboardingSubject.subject.collectAsState(null)
        val density = LocalDensity.current

        // Shift the anchor bounds up by 16 dp before passing them to the overlay.
        DocsTheme {
            Box(modifier = Modifier) {
                // The shift is rounded to whole pixels at the current density, e.g. 16 dp at
                // density 2.5 gives 40 px, so an anchor whose top is 500 px arrives with top 460
                // px.
                OnboardingTooltipOverlay(
                    tooltipInfo = tooltipInfo?.let { info ->
                        info.copy(
                            anchorBounds = info.anchorBounds.translate(
                                0,
                                -with(density) { 16.dp.roundToPx() },
                            ),
                        )
                    },
                )
            }
        }
    }
}

/**
 * Draws the bubble behind its content: works out how far the anchor's center lies from the
 * bubble's center, builds the arrow-plus-rectangle path with that offset, then paints the shadow
 * and the fill. The top padding of arrowSize.height reserves the arrow's band above the content
 * whichever way the arrow points.
 */
@Composable
private fun BoxWithArrow(
    modifier: Modifier = Modifier,
    anchorDirection: AnchorDirection,
    anchorBounds: IntRect,
    horizontalPadding: Int,
    shadowRadius: Float,
    width: Dp = 256.dp,
    cornerRadius: Dp = 8.dp,
    arrowSize: DpSize = DpSize(width = 36.dp, height = 16.dp),
    backgroundColor: Color = MaterialTheme.colors.surface,
    content: @Composable BoxScope.() -> Unit,
) {
    val density = LocalDensity.current
    // Screen width from the configuration in whole pixels, used as the right limit when clamping.
    val screenWidthPx = with(density) { LocalConfiguration.current.screenWidthDp.dp.roundToPx() }

    Box(
        modifier = modifier
            .width(width)
            .drawBehind {
                // Holds the bubble width in pixels (256 dp by default), the span that is clamped
                // against the screen edges.
                val arrowWidthPaddingPx = width.toPx()

                val anchorBottomCenterX = anchorBounds.center.x.toFloat()
                // left edge of the tooltip, kept inside the screen paddings
                val arrowCenterX = (anchorBottomCenterX - (arrowWidthPaddingPx / 2)).coerceIn(
                    horizontalPadding.toFloat(),
                    screenWidthPx - arrowWidthPaddingPx - horizontalPadding.toFloat(),
                )
                // Distance from the bubble's center to the anchor's center, the amount the arrow
                // is pushed off center. Example at density 1 with a 400 px screen, 8 px padding
                // and anchor center 380: the left edge 252 is clamped to 136, so arrowX = 380 -
                // (136 + 128) = 116.
                val arrowX = anchorBottomCenterX - (arrowCenterX + (arrowWidthPaddingPx / 2))

                val path = getMainPath(
                    arrowSize = arrowSize,
                    cornerRadius = cornerRadius,
                    anchorDirection = anchorDirection,
                    arrowOffset = arrowX,
                    padding = horizontalPadding,
                )

                // Shadow first, opaque fill over it, so only the blur outside the outline stays
                // visible.
                drawShadow(path, shadowRadius)
                drawPath(path = path, color = backgroundColor)
            }
            .padding(top = arrowSize.height),
    ) {
        content()
    }
}

/**
 * Fills BoxWithArrow with the title, body text and action button, all resolved from string
 * resources held in the info.
 */
@Composable
private fun OnboardingTooltip(
    modifier: Modifier = Modifier,
    tooltipInfo: OnboardingTooltipInfo,
    anchorDirection: AnchorDirection,
    horizontalPadding: Int,
    shadowRadius: Float,
) {
    BoxWithArrow(
        modifier = modifier,
        anchorDirection = anchorDirection,
        anchorBounds = tooltipInfo.anchorBounds,
        horizontalPadding = horizontalPadding,
        shadowRadius = shadowRadius,
    ) {
        // For Top the arrow sits below the rectangle, so extra bottom padding keeps the button
        // clear of it; for Bottom the arrow band is already reserved by BoxWithArrow's top
        // padding.
        val arrowSpace = when (anchorDirection) {
            AnchorDirection.Top -> 16.dp
            AnchorDirection.Bottom -> 0.dp
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = arrowSpace),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(tooltipInfo.title),
                style = MaterialTheme.typography.subtitle1,
                color = MaterialTheme.colors.colorTextPrimary,
            )
            Text(
                text = stringResource(tooltipInfo.text),
                style = MaterialTheme.typography.body2,
                color = MaterialTheme.colors.colorTextSecondary,
            )
            ActionTextButton(
                modifier = Modifier.align(Alignment.End),
                text = stringResource(tooltipInfo.actionText),
                onClick = tooltipInfo.onAction,
            )
        }
    }
}

/**
 * Places and animates the tooltip relative to its anchor. A null tooltipInfo hides it, while
 * stableInfo keeps the last non-null info so the fade-out can still draw the old content;
 * stableInfo also drives the direction and the placement.
 */
@Composable
fun OnboardingTooltipOverlay(tooltipInfo: OnboardingTooltipInfo?) {
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    val horizontalPadding = with(density) { 8.dp.roundToPx() }

    // Keeps its value when tooltipInfo turns null; it is replaced only by the next non-null info.
    var stableInfo by remember { mutableStateOf<OnboardingTooltipInfo?>(null) }

    val screenWidthPx = with(density) { configuration.screenWidthDp.dp.roundToPx() }

    val shadowRadius = 8.dp

    val shadowRadiusPx = with(density) { shadowRadius.toPx() }

    // Recreated when tooltipInfo or configuration change, and derivedStateOf also re-runs when
    // stableInfo is written, since it reads that state. The direction therefore follows
    // stableInfo, which the effect below updates after composition.
    val tooltipPosition by remember(tooltipInfo, configuration) {
        derivedStateOf {
            calculateTooltipPosition(
                tooltipInfo = stableInfo,
                screenHeight = with(density) {
                    configuration.screenHeightDp.dp.toPx()
                },
            )
        }
    }

    // Copies only non-null values, so hiding leaves stableInfo pointing at the previous tooltip.
    LaunchedEffect(tooltipInfo) {
        if (tooltipInfo != null) {
            stableInfo = tooltipInfo
        }
    }

    // While a tooltip is showing, the back key runs its action instead of the usual back handling.
    BackHandler(enabled = tooltipInfo != null) {
        tooltipInfo?.onAction?.invoke()
    }

    Layout(
        content = {
            // scale animation starts from the anchor's horizontal position
            val pivotX = (stableInfo?.anchorBounds?.center?.x ?: 0).toFloat() / screenWidthPx

            AnimatedVisibility(
                visible = tooltipInfo != null,
                modifier = Modifier.offset(x = 0.dp, y = -shadowRadius),
                enter = fadeIn(animationSpec = tween(300)) + scaleIn(
                    animationSpec = spring(dampingRatio = 0.75f, stiffness = 400f),
                    transformOrigin = TransformOrigin(pivotX, tooltipPosition.pivotY),
                ),
                exit = fadeOut(),
            ) {
                // Covers the first frame, where tooltipInfo is already non-null but the effect has
                // not yet copied it into stableInfo.
                val info = stableInfo ?: return@AnimatedVisibility

                // The shadowRadius padding around the bubble leaves room for the blur, and the
                // offset on AnimatedVisibility lifts everything by the same amount so the padding
                // does not push the bubble down.
                OnboardingTooltip(
                    modifier = Modifier.padding(shadowRadius),
                    tooltipInfo = info,
                    anchorDirection = tooltipPosition,
                    horizontalPadding = horizontalPadding,
                    shadowRadius = shadowRadiusPx,
                )
            }
        },
        modifier = if (tooltipInfo != null) {
            // Keyed on tooltipInfo so the tap detector restarts with the new info's action; a tap
            // anywhere on the overlay counts, not only taps on the bubble.
            Modifier.pointerInput(tooltipInfo) {
                detectTapGestures(onTap = { _ -> tooltipInfo.onAction.invoke() })
            }
        } else {
            Modifier
        },
    ) { measurables: List<Measurable>, constraints: Constraints ->
        val placeables = measurables.getOrNull(0)?.measure(constraints)

        // Zero size when there is no child or nothing has been shown yet; otherwise the overlay
        // takes all available space.
        if (placeables == null || stableInfo == null) {
            layout(width = 0, height = 0) {}
        } else {
            layout(width = constraints.maxWidth, height = constraints.maxHeight) {
                val info = stableInfo!!
                val anchorBottomCenter = info.anchorBounds.bottomCenter

                // Left edge that centers the tooltip under the anchor, used when calculateFinalX
                // needs no clamping.
                val initialX =
                    anchorBottomCenter.x - placeables.width / 2

                val finalX = (calculateFinalX(
                    anchorX = anchorBottomCenter.x,
                    tooltipWidth = placeables.width,
                    constraintsWidth = constraints.maxWidth,
                    horizontalPadding = horizontalPadding,
                )) ?: initialX

                // Top puts the tooltip's bottom edge at the anchor's top (anchor bottom minus
                // anchor height minus tooltip height). Bottom puts its top a quarter of the anchor
                // height above the anchor's bottom, so the tooltip slightly overlaps the anchor.
                val position = when (tooltipPosition) {
                    AnchorDirection.Top -> {
                        anchorBottomCenter.copy(
                            x = finalX,
                            y = anchorBottomCenter.y - placeables.height - info.anchorBounds.height,
                        )
                    }

                    AnchorDirection.Bottom -> {
                        anchorBottomCenter.copy(
                            x = finalX,
                            y = anchorBottomCenter.y - info.anchorBounds.height / 4,
                        )
                    }
                }

                placeables.place(position)
            }
        }
    }
}

@Preview
@Composable
private fun OnboardingTooltipPreview() {
    DocsTheme {
    }
}

/**
 * Appends an open polyline for the arrow: a raised-cosine bump of arrowWidth by arrowHeight whose
 * base lies on the rectangle edge and whose tip points away from it, down for Top and up for
 * Bottom.
 */
private fun Path.addArrowPath(
    size: Size,
    arrowHeight: Float,
    arrowWidth: Float,
    anchorDirection: AnchorDirection,
    arrowOffset: Float,
    horizontalPadding: Int,
) {
    val arrowWidthHalf = arrowWidth / 2
    val horizontalPaddingHalf = horizontalPadding * 0.5f
    // Center of the arrow inside the bubble, clamped so the arrow stays off the corners. Example
    // with width 256, arrow 36 and padding 8: the range is 22 to 233.2, so an offset of 116 gives
    // 244, which is clamped to 233.2.
    val arrowCenterX = ((size.width / 2) + arrowOffset).coerceIn(
        arrowWidthHalf + horizontalPaddingHalf,
        size.width - arrowWidthHalf - horizontalPaddingHalf * 1.2f,
    )

    val arrowTopY: Float
    val curveDirection: Float

    when (anchorDirection) {
        AnchorDirection.Top -> {
            curveDirection = 1f
            arrowTopY = (size.height - arrowHeight)
        }

        AnchorDirection.Bottom -> {
            curveDirection = -1f
            arrowTopY = arrowHeight
        }
    }

    val arrowStartX = arrowCenterX - (arrowWidth / 2)

    moveTo(arrowStartX, arrowTopY)

    // One segment per pixel of width: a 36 px arrow gives 37 points, and i = 18 (progress 0.5)
    // puts the tip at arrowTopY plus or minus arrowHeight.
    for (i in 0..arrowWidth.toInt()) {
        val x = arrowStartX + i
        val progress = i / arrowWidth                 // value 0..1
        val angle = (progress - 0.5f) * 2 * PI.toFloat()  // (1 + cos(angle)) / 2 goes 0..1..0
        val y = (1 + cos(angle)) * arrowHeight / 2 * curveDirection + arrowTopY

        lineTo(x, y)
    }
}

/**
 * Adds the bubble body between the arrow bands. The top always leaves arrowHeight for the upper
 * band, and for Top the bottom also stops arrowHeight short so the downward arrow sits beneath it.
 */
private fun Path.addRoundedRect(
    size: Size,
    arrowHeight: Float,
    cornerRadius: Float,
    anchorDirection: AnchorDirection,
) {
    val arrowEndY = when (anchorDirection) {
        AnchorDirection.Top -> size.height - arrowHeight
        AnchorDirection.Bottom -> size.height
    }

    addRoundRect(
        RoundRect(
            rect = Rect(
                left = 0f,
                top = arrowHeight,
                right = size.width,
                bottom = arrowEndY,
            ),
            cornerRadius = CornerRadius(cornerRadius),
        )
    )
}

/**
 * Returns a clamped left edge when a centered tooltip would cross a screen padding, or null when
 * centering fits. Example with width 400, padding 8 and a 272 px tooltip: anchor 380 gives 120,
 * anchor 50 gives 8, and anchor 200 gives null, so the caller uses 64.
 */
private fun calculateFinalX(
    anchorX: Int,
    tooltipWidth: Int,
    constraintsWidth: Int,
    horizontalPadding: Int,
): Int? {
    return when {
        // The right edge is tested first, so a tooltip wider than the space between the paddings
        // is right-aligned.
        anchorX + tooltipWidth / 2 > constraintsWidth - horizontalPadding -> {
            (constraintsWidth - horizontalPadding) - tooltipWidth
        }

        anchorX - tooltipWidth / 2 < horizontalPadding -> {
            horizontalPadding
        }

        else -> {
            null
        }
    }
}

/**
 * Chooses Top when the space below the anchor is smaller than the space above it, and Bottom
 * otherwise, ties included. Example: a 2000 px screen with anchor top 1500 and bottom 1600 leaves
 * 400 below against 1500 above, so Top.
 */
private fun calculateTooltipPosition(
    tooltipInfo: OnboardingTooltipInfo?,
    screenHeight: Float,
): AnchorDirection {
    if (tooltipInfo == null) return AnchorDirection.Top

    val meetBottomScreenBound = screenHeight - tooltipInfo.anchorBounds.bottom
    return if (meetBottomScreenBound < tooltipInfo.anchorBounds.top) {
        AnchorDirection.Top
    } else {
        AnchorDirection.Bottom
    }
}

/**
 * Paints only the path's blurred shadow: the paint's own color is transparent, and the Android
 * paint's shadow layer adds a centered, 20 % black blur of the given radius.
 */
private fun DrawScope.drawShadow(
    path: Path,
    shadowRadius: Float,
) {
    drawIntoCanvas { canvas ->
        val paint = Paint().apply {
            color = Color.Transparent

            val frameworkPaint = asFrameworkPaint()

            val shadowColor = Color.Black.copy(alpha = 0.2f).toArgb()

            frameworkPaint.setShadowLayer(
                shadowRadius,
                0f,
                0f,
                shadowColor,
            )
        }

        canvas.drawPath(
            path = path,
            paint = paint,
        )
    }
}

/**
 * Builds the full outline for the current draw size, arrow contour first and then the rounded
 * rectangle, with the dp sizes converted to pixels.
 */
private fun DrawScope.getMainPath(
    arrowSize: DpSize,
    cornerRadius: Dp,
    anchorDirection: AnchorDirection,
    arrowOffset: Float,
    padding: Int,
) = Path().apply {
    addArrowPath(
        size = size,
        arrowHeight = arrowSize.height.toPx(),
        arrowWidth = arrowSize.width.toPx(),
        anchorDirection = anchorDirection,
        arrowOffset = arrowOffset,
        horizontalPadding = padding,
    )
    addRoundedRect(
        size = size,
        arrowHeight = arrowSize.height.toPx(),
        cornerRadius = cornerRadius.toPx(),
        anchorDirection = anchorDirection,
    )
    close()
}
