package lib.editors.gbase.ui.views.compose

import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

object EditorsIcons {
    /**
     * Builds a 24x24 icon: three text rows and a frame in `primary`, plus a check mark in a fixed
     * color that does not follow `primary`. Every y coordinate carries a +0.0039 offset, so a row
     * from 8.00391 to 9.00391 is still exactly 1 unit tall. Keep that offset when adding shapes so
     * their edges line up with the existing ones.
     */
    fun acceptChanges(primary :Color) = ImageVector.Builder(
        name = "acceptChanges",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = false
    ).apply {
        addPath(
            pathData =  PathBuilder().apply {
                // The check mark is one closed band 1 unit thick. The short arm runs from (8,18)
                // and (9,17) to the corner at (12,22)/(12,20), and the long arm rises to
                // (22,12)/(21,11). It reaches y 22, below the frame's bottom edge at y 20.
                moveTo(12.0f, 20.0039f)
                lineTo(9.0f, 17.0039f)
                lineTo(8.0f, 18.0039f)
                lineTo(12.0f, 22.0039f)
                lineTo(22.0f, 12.0039f)
                lineTo(21.0f, 11.0039f)
                lineTo(12.0f, 20.0039f)
                close()
            }.nodes,
            fill = SolidColor(Color(0xFF40865C)),
            fillAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
            pathFillType = PathFillType.NonZero,
        )
        // The text rows shorten downward: they end at x 19, 16 and 14. The two lower rows stop
        // left of the check mark's long arm, which crosses x 16 at about y 16.
        addPath(
            pathData =  PathBuilder().apply {
                moveTo(19.0f, 9.00391f)
                horizontalLineTo(5.0f)
                verticalLineTo(8.00391f)
                horizontalLineTo(19.0f)
                verticalLineTo(9.00391f)
                close()
            }.nodes,
            fill = SolidColor(primary),
            fillAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
            pathFillType = PathFillType.NonZero,
        )
        addPath(
            pathData =  PathBuilder().apply {
                moveTo(16.0f, 12.0039f)
                horizontalLineTo(5.0f)
                verticalLineTo(11.0039f)
                horizontalLineTo(16.0f)
                verticalLineTo(12.0039f)
                close()
            }.nodes,
            fill = SolidColor(primary),
            fillAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
            pathFillType = PathFillType.NonZero,
        )
        addPath(
            pathData = PathBuilder().apply {
                moveTo(14.0f, 15.0039f)
                horizontalLineTo(5.0f)
                verticalLineTo(14.0039f)
                horizontalLineTo(14.0f)
                verticalLineTo(15.0039f)
                close()
            }.nodes,
            fill = SolidColor(primary),
            fillAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
            pathFillType = PathFillType.NonZero,
        )
        // The frame is a single closed outline 1 unit wide. It covers a top bar from x 2 to 22, a
        // left side down to y 20.0039 and a short right side ending at y 9.00391. It also has a
        // bottom edge that ends at x 6, which leaves the lower right open for the check mark.
        addPath(
            pathData = PathBuilder().apply {
                // Outline
                moveTo(3.0f, 5.00391f)
                horizontalLineTo(21.0f)
                verticalLineTo(9.00391f)
                horizontalLineTo(22.0f)
                verticalLineTo(5.00391f)
                verticalLineTo(4.00391f)
                horizontalLineTo(21.0f)
                horizontalLineTo(3.0f)
                horizontalLineTo(2.0f)
                verticalLineTo(5.00391f)
                verticalLineTo(19.0039f)
                verticalLineTo(20.0039f)
                horizontalLineTo(3.0f)
                // The bottom edge ends at x 6 here. The matching frame in declineChanges ends at x
                // 10 because its cross starts further right.
                horizontalLineTo(6.0f)
                verticalLineTo(19.0039f)
                horizontalLineTo(3.0f)
                verticalLineTo(5.00391f)
                close()
            }.nodes,
            fill = SolidColor(primary),
            fillAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
            pathFillType = PathFillType.EvenOdd,
        )
    }.build()

    /**
     * Uses the same 24x24 layout and offsets as acceptChanges. The check mark is replaced by a
     * cross in a different fixed color, and the two lower text rows are shortened to end at x 10.
     */
    fun declineChanges(primary :Color) = ImageVector.Builder(
        name = "declineChanges",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = false
    ).apply {
        // Cross mark
        addPath(
            pathData = PathBuilder().apply {
                // The cross is a 12-vertex outline centred on (17, 16.0039). It spans x 12 to 22
                // and y 11.0039 to 21.0039, so it starts 2 units right of the shortened rows.
                moveTo(13.0f, 11.0039f)
                lineTo(12.0f, 12.0039f)
                lineTo(16.0f, 16.0039f)
                lineTo(12.0f, 20.0039f)
                lineTo(13.0f, 21.0039f)
                lineTo(17.0f, 17.0039f)
                lineTo(21.0f, 21.0039f)
                lineTo(22.0f, 20.0039f)
                lineTo(18.0f, 16.0039f)
                lineTo(22.0f, 12.0039f)
                lineTo(21.0f, 11.0039f)
                lineTo(17.0f, 15.0039f)
                lineTo(13.0f, 11.0039f)
                close()
            }.nodes,
            fill = SolidColor(Color(0xFFAA5252)),
            fillAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
            pathFillType = PathFillType.NonZero,
        )
        addPath(
            pathData = PathBuilder().apply {
                moveTo(19.0f, 9.00391f)
                horizontalLineTo(5.0f)
                verticalLineTo(8.00391f)
                horizontalLineTo(19.0f)
                verticalLineTo(9.00391f)
                close()
            }.nodes,
            fill = SolidColor(primary),
            fillAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
            pathFillType = PathFillType.NonZero,
        )
        // This row ends at x 10 rather than 16 so it clears the cross, whose left tip is at x 12.
        addPath(
            pathData =  PathBuilder().apply {
                moveTo(10.0f, 12.0039f)
                horizontalLineTo(5.0f)
                verticalLineTo(11.0039f)
                horizontalLineTo(10.0f)
                verticalLineTo(12.0039f)
                close()
            }.nodes,
            fill = SolidColor(primary),
            fillAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
            pathFillType = PathFillType.NonZero,
        )
        addPath(
            pathData = PathBuilder().apply {
                moveTo(10.0f, 15.0039f)
                horizontalLineTo(5.0f)
                verticalLineTo(14.0039f)
                horizontalLineTo(10.0f)
                verticalLineTo(15.0039f)
                close()
            }.nodes,
            fill = SolidColor(primary),
            fillAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
            pathFillType = PathFillType.NonZero,
        )
        // Outline, even-odd fill
        addPath(
            pathData = PathBuilder().apply {
                moveTo(3.0f, 5.00391f)
                horizontalLineTo(21.0f)
                verticalLineTo(9.00391f)
                horizontalLineTo(22.0f)
                verticalLineTo(5.00391f)
                verticalLineTo(4.00391f)
                horizontalLineTo(21.0f)
                horizontalLineTo(3.0f)
                horizontalLineTo(2.0f)
                verticalLineTo(5.00391f)
                verticalLineTo(19.0039f)
                verticalLineTo(20.0039f)
                horizontalLineTo(3.0f)
                // The bottom edge runs to x 10 here, against x 6 in acceptChanges. The cross then
                // begins 2 units further right.
                horizontalLineTo(10.0f)
                verticalLineTo(19.0039f)
                horizontalLineTo(3.0f)
                verticalLineTo(5.00391f)
                close()
            }.nodes,
            fill = SolidColor(primary),
            fillAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
            pathFillType = PathFillType.EvenOdd,
        )
    }.build()

    /**
     * Builds a 25x25 paint-bucket icon. `tint` draws the bucket, the drop and the bar's outline,
     * while `color` fills only the bar. Unlike the other icons this one sets autoMirror to true.
     */
    fun fillColorUnderline(tint: Color, color: Color) = ImageVector.Builder(
        name = "FillUnderline",
        defaultWidth = 25.dp,
        defaultHeight = 25.dp,
        viewportWidth = 25f,
        viewportHeight = 25f,
        autoMirror = true
    ).apply {
        // Every transform here is the identity and the clip path is empty, so the group does not
        // move or clip the paths added after it. clearGroup() is called on the builder before
        // build().
        addGroup(
            name = "",
            rotate = 0f,
            pivotX = 0f,
            pivotY = 0f,
            scaleX = 1f,
            scaleY = 1f,
            translationX = 0f,
            translationY = 0f,
            clipPathData = EmptyPath
        )
        // Even-odd fill lets the inner subpaths cut openings into the body whichever direction
        // they are drawn in. Switching to NonZero would make the result depend on the winding of
        // each subpath.
        addPath(
            pathData = PathBuilder().apply {
                // Bucket body (paint bucket)
                moveTo(8.35652f, 4.57506f)
                lineTo(6.34795f, 2.52502f)
                lineTo(5.67843f, 3.20836f)
                lineTo(7.687f, 5.2584f)
                lineTo(4.00462f, 9.0168f)
                curveTo(3.6349f, 9.3942f, 3.6349f, 10.0061f, 4.0046f, 10.3835f)
                lineTo(10.6999f, 17.2169f)
                curveTo(11.0696f, 17.5944f, 11.6691f, 17.5944f, 12.0389f, 17.2169f)
                lineTo(19.4037f, 9.70015f)
                lineTo(11.3694f, 1.5f)
                lineTo(8.35652f, 4.57506f)
                close()
                moveTo(18.0646f, 9.70015f)
                lineTo(11.3694f, 2.86669f)
                lineTo(9.02605f, 5.2584f)
                lineTo(11.0768f, 7.35149f)
                curveTo(11.803f, 6.9138f, 12.754f, 7.0133f, 13.378f, 7.6501f)
                curveTo(14.1175f, 8.4049f, 14.1175f, 9.6287f, 13.378f, 10.3835f)
                curveTo(12.6384f, 11.1383f, 11.4394f, 11.1383f, 10.6999f, 10.3835f)
                curveTo(10.0759f, 9.7467f, 9.9784f, 8.776f, 10.4073f, 8.0348f)
                lineTo(8.35652f, 5.94175f)
                lineTo(4.67414f, 9.70015f)
                lineTo(6.51028f, 11.5742f)
                horizontalLineTo(16.2285f)
                lineTo(18.0646f, 9.70015f)
                close()
                moveTo(12.7084f, 9.70015f)
                curveTo(12.3387f, 10.0775f, 11.7391f, 10.0775f, 11.3694f, 9.7002f)
                curveTo(10.9996f, 9.3227f, 10.9996f, 8.7109f, 11.3694f, 8.3335f)
                curveTo(11.7391f, 7.9561f, 12.3387f, 7.9561f, 12.7084f, 8.3335f)
                curveTo(13.0782f, 8.7109f, 13.0782f, 9.3227f, 12.7084f, 9.7002f)
                close()
            }.nodes,
            fill = SolidColor(tint),
            fillAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
            pathFillType = PathFillType.EvenOdd,
        )
        // Drop on bucket
        addPath(
            pathData = PathBuilder().apply {
                // The drop is symmetric about x 19.8336. Its point is at y 11.5743 and its round
                // bottom is at y 16.4063, so it sits to the right of the bucket's edge at x
                // 19.4037.
                moveTo(19.8336f, 16.4063f)
                curveTo(20.8795f, 16.4063f, 21.7273f, 15.595f, 21.7273f, 14.5943f)
                curveTo(21.7273f, 13.5935f, 19.8336f, 11.5743f, 19.8336f, 11.5743f)
                curveTo(19.8336f, 11.5743f, 17.9399f, 13.5935f, 17.9399f, 14.5943f)
                curveTo(17.9399f, 15.595f, 18.7877f, 16.4063f, 19.8336f, 16.4063f)
                close()
            }.nodes,
            fill = SolidColor(tint),
            fillAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
            pathFillType = PathFillType.NonZero,
        )
        // The bar spans x 2.22729 to 23.22729 (21 units) and y 20 to 24. Its 1-unit stroke adds
        // 0.5 on each side, bringing the bottom to y 24.5, which is still inside the 25-unit
        // viewport.
        addPath(
            pathData = PathBuilder().apply {
                moveTo(2.22729f, 20.0f);
                horizontalLineTo(23.22729f);
                verticalLineTo(24.0f);
                horizontalLineTo(2.22729f);
                verticalLineTo(20.0f);
                close()
            }.nodes,
            fill = SolidColor(color),
            stroke = SolidColor(tint),
            fillAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
            pathFillType = PathFillType.NonZero,
        )
    }.clearGroup().build()

    /**
     * Builds a 25x25 letter glyph in `tint` above a bar filled with `color` and outlined in
     * `tint`.
     */
    fun fontColorUnderline(tint: Color, color: Color) = ImageVector.Builder(
        name = "FontColorUnderline",
        defaultWidth = 25.dp,
        defaultHeight = 25.dp,
        viewportWidth = 25f,
        viewportHeight = 25f,
        autoMirror = false
    ).apply {
        addGroup(
            name = "",
            rotate = 0f,
            pivotX = 0f,
            pivotY = 0f,
            scaleX = 1f,
            scaleY = 1f,
            translationX = 0f,
            translationY = 0f,
            clipPathData = EmptyPath
        )
        addPath(
            pathData = PathBuilder().apply {
                // The outer outline and the inner triangle at 378 wind in opposite directions.
                // Under NonZero fill that is what leaves the triangle empty, and reversing the
                // point order of either subpath would fill it in.
                moveTo(11.4998f, 3.25f)
                curveTo(11.8041f, 3.25014f, 12.0788f, 3.43412f, 12.1941f, 3.71582f)
                lineTo(16.6941f, 14.7158f)
                curveTo(16.8508f, 15.099f, 16.667f, 15.5374f, 16.2839f, 15.6943f)
                curveTo(15.9006f, 15.8511f, 15.4623f, 15.6674f, 15.3054f, 15.2842f)
                lineTo(14.2683f, 12.75f)
                horizontalLineTo(8.7312f)
                lineTo(7.69409f, 15.2842f)
                curveTo(7.53725f, 15.6674f, 7.09884f, 15.8509f, 6.71557f, 15.6943f)
                curveTo(6.33227f, 15.5375f, 6.1486f, 15.0992f, 6.30541f, 14.7158f)
                lineTo(10.8054f, 3.71582f)
                lineTo(10.8562f, 3.61523f)
                curveTo(10.9901f, 3.39121f, 11.2333f, 3.25f, 11.4998f, 3.25f)
                close()
                // This triangle runs from x 9.34448 to 13.655 at y 11.25, with its apex at
                // (11.4998, 5.98145). It sits above the crossbar, which spans y 11.25 to 12.75.
                moveTo(9.34448f, 11.25f)
                horizontalLineTo(13.655f)
                lineTo(11.4998f, 5.98145f)
                lineTo(9.34448f, 11.25f)
                close()
            }.nodes,
            fill = SolidColor(tint),
            fillAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
            pathFillType = PathFillType.NonZero,
        )
        addPath(
            pathData = PathBuilder().apply {
                // The bar spans x 1.43182 to 22.93182 (21.5 units) and y 19.75 to 24.25 (4.5
                // units). The 0.5 stroke adds 0.25 on each side, bringing the bottom to y 24.5,
                // still inside the viewport.
                moveTo(1.43182f, 19.75f)
                horizontalLineTo(22.93182f)
                verticalLineTo(24.25f)
                horizontalLineTo(1.43182f)
                verticalLineTo(19.75f)
                close()
            }.nodes,
            fill = SolidColor(color),
            stroke = SolidColor(tint),
            fillAlpha = 1f,
            strokeLineWidth = 0.5f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
            pathFillType = PathFillType.NonZero,
        )
    }.clearGroup().build()

    /**
     * Builds a 25x25 highlighter in `tint` above the same bar geometry as fontColorUnderline,
     * filled with `color`.
     */
    fun highlightColorUnderline(tint: Color, color: Color) = ImageVector.Builder(
        name = "HighlightColorUnderline",
        defaultWidth = 25.dp,
        defaultHeight = 25.dp,
        viewportWidth = 25f,
        viewportHeight = 25f,
        autoMirror = false
    ).apply {
        // Every transform here is the identity and the clip path is empty, so the group does not
        // move or clip the paths. clearGroup() is called before build().
        addGroup(
            name = "",
            rotate = 0f,
            pivotX = 0f,
            pivotY = 0f,
            scaleX = 1f,
            scaleY = 1f,
            translationX = 0f,
            translationY = 0f,
            clipPathData = EmptyPath
        )
        // Even-odd fill makes the two inner subpaths at 460 and 466 cut openings into the body
        // regardless of their winding direction.
        addPath(
            pathData = PathBuilder().apply {
                // Highlighter body
                moveTo(13.535f, 4.00879f)
                lineTo(12.9998f, 4.53418f)
                lineTo(11.6453f, 5.86816f)
                curveTo(11.1995f, 6.30726f, 11.1993f, 7.02686f, 11.6453f, 7.46582f)
                lineTo(16.1619f, 11.9102f)
                curveTo(16.6217f, 12.3622f, 17.3594f, 12.3623f, 17.8192f, 11.9102f)
                lineTo(19.1737f, 10.5762f)
                lineTo(19.7088f, 10.0508f)
                lineTo(20.7606f, 11.1191f)
                lineTo(20.2264f, 11.6455f)
                lineTo(18.8709f, 12.9785f)
                curveTo(18.01f, 13.8257f, 16.721f, 13.9725f, 15.7098f, 13.4219f)
                lineTo(14.1532f, 14.9551f)
                curveTo(13.5844f, 15.5147f, 12.7296f, 15.6055f, 12.0662f, 15.2305f)
                lineTo(10.9305f, 16.3496f)
                curveTo(10.6361f, 16.6392f, 10.2175f, 16.7643f, 9.81233f, 16.6846f)
                lineTo(6.48421f, 16.0303f)
                curveTo(5.49854f, 15.8363f, 5.13259f, 14.6168f, 5.84846f, 13.9121f)
                lineTo(8.29768f, 11.502f)
                curveTo(7.93473f, 10.8344f, 8.03823f, 9.98001f, 8.60823f, 9.41895f)
                lineTo(10.1307f, 7.9209f)
                curveTo(9.58495f, 6.92073f, 9.73896f, 5.64f, 10.5936f, 4.79883f)
                lineTo(11.9481f, 3.46582f)
                lineTo(12.4823f, 2.93945f)
                lineTo(13.535f, 4.00879f)
                close()
                moveTo(7.23811f, 14.6484f)
                lineTo(9.97249f, 15.1865f)
                lineTo(10.953f, 14.2217f)
                lineTo(9.31233f, 12.6074f)
                lineTo(7.23811f, 14.6484f)
                close()
                moveTo(9.65999f, 10.4883f)
                curveTo(9.56062f, 10.5862f, 9.56058f, 10.7468f, 9.65999f, 10.8447f)
                lineTo(9.8387f, 11.0215f)
                lineTo(12.5487f, 13.6875f)
                lineTo(12.7508f, 13.8867f)
                curveTo(12.8481f, 13.9819f, 13.0042f, 13.9821f, 13.1014f, 13.8867f)
                lineTo(14.5662f, 12.4443f)
                lineTo(11.119f, 9.05176f)
                lineTo(9.65999f, 10.4883f)
                close()
            }.nodes,
            fill = SolidColor(tint),
            fillAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
            pathFillType = PathFillType.EvenOdd,
        )
        addPath(
            pathData = PathBuilder().apply {
                // These coordinates and the 0.5 stroke match the bar in fontColorUnderline, so the
                // two icons' bars line up when shown side by side.
                moveTo(1.43182f, 19.75f)
                horizontalLineTo(22.93182f)
                verticalLineTo(24.25f)
                horizontalLineTo(1.43182f)
                verticalLineTo(19.75f)
                close()
            }.nodes,
            fill = SolidColor(color),
            stroke = SolidColor(tint),
            fillAlpha = 1f,
            strokeLineWidth = 0.5f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
            pathFillType = PathFillType.NonZero,
        )
    }.clearGroup().build()
}
