/*
 * Lists chart types coded 0x00 to 0x2d in declaration order with no gaps, so each value equals its
 * ordinal.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscChartTypeSettings(val value: Int) {
    /**
     * Bar variants take 0x00 to 0x06; the horizontal hBar family starts at 0x10, after the line
     * and pie entries.
     */
    barNormal(0x00),
    barStacked(0x01),
    barStackedPer(0x02),
    barNormal3d(0x03),
    barStacked3d(0x04),
    barStackedPer3d(0x05),
    barNormal3dPerspective(0x06),
    lineNormal(0x07),
    lineStacked(0x08),
    lineStackedPer(0x09),
    lineNormalMarker(0x0a),
    lineStackedMarker(0x0b),
    lineStackedPerMarker(0x0c),
    line3d(0x0d),
    pie(0x0e),
    pie3d(0x0f),
    hBarNormal(0x10),
    hBarStacked(0x11),
    hBarStackedPer(0x12),
    hBarNormal3d(0x13),
    hBarStacked3d(0x14),
    hBarStackedPer3d(0x15),
    areaNormal(0x16),
    areaStacked(0x17),
    areaStackedPer(0x18),
    doughnut(0x19),
    stock(0x1a),
    scatter(0x1b),
    scatterLine(0x1c),
    scatterLineMarker(0x1d),
    scatterMarker(0x1e),
    scatterNone(0x1f),
    scatterSmooth(0x20),
    scatterSmoothMarker(0x21),
    surfaceNormal(0x22),
    surfaceWireframe(0x23),
    contourNormal(0x24),
    contourWireframe(0x25),
    /**
     * The combo variants sit at 0x26 to 0x29, between contour and radar.
     */
    comboCustom(0x26),
    comboBarLine(0x27),
    comboBarLineSecondary(0x28),
    comboAreaBar(0x29),
    radar(0x2a),
    radarMarker(0x2b),
    radarFilled(0x2c),
    /**
     * unknown has the highest code, 0x2d.
     */
    unknown(0x2d)
}
