/*
 * Holds sixteen double measurements for a table anchor position and converts them to and from a
 * CValue object. The cValue getter writes each field under a capitalized key, and the companion's
 * fromCValue reads the same sixteen key strings back into a new instance. Both directions use
 * identical key spellings, so changing one key means changing it in both places.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class CTableAnchorPosition(
	val calcX: Double = 0.0,
	val calcY: Double = 0.0,
	val w: Double = 0.0,
	val h: Double = 0.0,
	val x: Double = 0.0,
	val y: Double = 0.0,
	val left_Margin: Double = 0.0,
	val right_Margin: Double = 0.0,
	val top_Margin: Double = 0.0,
	val bottom_Margin: Double= 0.0,
	val page_W: Double = 0.0,
	val page_H: Double = 0.0,
	val x_min: Double = 0.0,
	val y_min: Double = 0.0,
	val x_max: Double = 0.0,
	val y_max: Double = 0.0
):ICValue {
	/**
	 * Each read builds and fills a new CValue object rather than reusing one.
	 */
	override val cValue: CValue
		get() = CValue.createObject().apply {
			// CValue.fromDouble can return null, so the elvis operator stores an explicit null
			// CValue under the key instead of skipping it.
			setProperty("CalcX",CValue.fromDouble(calcX) ?: CValue.createNull())
			setProperty("CalcY",CValue.fromDouble(calcY) ?: CValue.createNull())
			setProperty("W",CValue.fromDouble(w) ?: CValue.createNull())
			setProperty("H",CValue.fromDouble(h) ?: CValue.createNull())
			setProperty("X",CValue.fromDouble(x) ?: CValue.createNull())
			setProperty("Y",CValue.fromDouble(y) ?: CValue.createNull())

			setProperty("Left_Margin",CValue.fromDouble(left_Margin) ?: CValue.createNull())
			setProperty("Right_Margin",CValue.fromDouble(right_Margin) ?: CValue.createNull())
			setProperty("Top_Margin",CValue.fromDouble(top_Margin) ?: CValue.createNull())
			setProperty("Bottom_Margin",CValue.fromDouble(bottom_Margin) ?: CValue.createNull())

			setProperty("Page_W",CValue.fromDouble(page_W) ?: CValue.createNull())
			setProperty("Page_H",CValue.fromDouble(page_H) ?: CValue.createNull())

			setProperty("X_min",CValue.fromDouble(x_min) ?: CValue.createNull())
			setProperty("Y_min",CValue.fromDouble(y_min) ?: CValue.createNull())

			setProperty("X_max",CValue.fromDouble(x_max) ?: CValue.createNull())
			setProperty("Y_max",CValue.fromDouble(y_max) ?: CValue.createNull())
		}

	companion object{
		/**
		 * The outer use closes the passed-in cValue once the instance is built, so the caller must
		 * not touch it afterwards. Each inner use closes the property CValue returned by
		 * getProperty as soon as its double has been read.
		 */
		fun fromCValue(cValue: CValue): CTableAnchorPosition = cValue.use{
			CTableAnchorPosition(
				calcX = cValue.getProperty("CalcX").use { it.fromCValue(Double::class) },
				calcY = cValue.getProperty("CalcY").use { it.fromCValue(Double::class) },
				w = cValue.getProperty("W").use { it.fromCValue(Double::class) },
				h = cValue.getProperty("H").use { it.fromCValue(Double::class) },
				x = cValue.getProperty("X").use { it.fromCValue(Double::class) },
				y = cValue.getProperty("Y").use { it.fromCValue(Double::class) },

				left_Margin = cValue.getProperty("Left_Margin").use { it.fromCValue(Double::class) },
				right_Margin = cValue.getProperty("Right_Margin").use { it.fromCValue(Double::class) },
				top_Margin = cValue.getProperty("Top_Margin").use { it.fromCValue(Double::class) },
				bottom_Margin = cValue.getProperty("Bottom_Margin").use { it.fromCValue(Double::class) },

				page_W = cValue.getProperty("Page_W").use { it.fromCValue(Double::class) },
				page_H = cValue.getProperty("Page_H").use { it.fromCValue(Double::class) },

				x_min = cValue.getProperty("X_min").use { it.fromCValue(Double::class) },
				y_min = cValue.getProperty("Y_min").use { it.fromCValue(Double::class) },

				x_max = cValue.getProperty("X_max").use { it.fromCValue(Double::class) },
				y_max = cValue.getProperty("Y_max").use { it.fromCValue(Double::class) },
			)
		}
	}
}
