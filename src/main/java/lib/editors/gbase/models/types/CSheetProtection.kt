/*
 * Moves worksheet protection settings between this data class and a CValue object keyed by
 * property name. The cValue getter writes all 24 fields under fixed keys. fromCValue reads the
 * same keys back into a new instance. A key renamed on one side only would leave that field null
 * after a round trip.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.fromCValue

/**
 * Every field defaults to null, so CSheetProtection() sets nothing. The getter still writes all 24
 * keys, turning each null into an explicit CValue null rather than leaving the key out.
 */
@CValueObject
data class CSheetProtection (
  val sheet: Boolean? = null,
  val objects: Boolean? = null,
  val scenarios: Boolean? = null,
  val formatCells: Boolean? = null,
  val formatColumns: Boolean? = null,
  val formatRows: Boolean? = null,
  val insertColumns: Boolean? = null,
  val insertRows: Boolean? = null,
  val insertHyperlinks: Boolean? = null,
  val deleteColumns: Boolean? = null,
  val deleteRows: Boolean? = null,
  val selectLockedCells: Boolean? = null,
  val sort: Boolean? = null,
  val autoFilter: Boolean? = null,
  val pivotTables: Boolean? = null,
  val selectUnlockedCells: Boolean? = null,
  val password: String? = null,
  val temporaryPassword: String? = null,
  val isNeedToCrypt: Boolean? = null,
  val isPassword: Boolean? = null,
  val algorithmName: Int? = null,
  val saltValue: String? = null,
  val hashValue: String? = null,
  val spinCount: Int? = null,
) : ICValue {
  /**
   * Being a custom getter, this runs CValue.createObject() on every read, so two reads build two
   * separate objects. Property keys match the field names exactly, and fromCValue below depends on
   * them.
   */
  override val cValue: CValue get() = CValue.createObject().apply {
    // Each field follows the same pattern: a value is wrapped, and null becomes
    // CValue.createNull(). For example, sheet = true stores fromBoolean(true), while sheet = null
    // stores a null value under "sheet", so the key is never missing.
    this.setProperty("sheet",
      sheet?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
    this.setProperty("objects",
      objects?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
    this.setProperty("scenarios",
      scenarios?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
    this.setProperty("formatCells",
      formatCells?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
    this.setProperty("formatColumns",
      formatColumns?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
    this.setProperty("formatRows",
      formatRows?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
    this.setProperty("insertColumns",
      insertColumns?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
    this.setProperty("insertRows",
      insertRows?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
    this.setProperty("insertHyperlinks",
      insertHyperlinks?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
    this.setProperty("deleteColumns",
      deleteColumns?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
    this.setProperty("deleteRows",
      deleteRows?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
    this.setProperty("selectLockedCells",
      selectLockedCells?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
    this.setProperty("sort",
      sort?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
    this.setProperty("autoFilter",
      autoFilter?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
    this.setProperty("pivotTables",
      pivotTables?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
    this.setProperty("selectUnlockedCells",
      selectUnlockedCells?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
    // The two password fields and the salt and hash fields are strings, so they go through
    // fromString. All other non-Int fields use fromBoolean.
    this.setProperty("password",
      password?.let { CValue.fromString(it) } ?: CValue.createNull())
    this.setProperty("temporaryPassword",
      temporaryPassword?.let { CValue.fromString(it) } ?: CValue.createNull())
    this.setProperty("isNeedToCrypt",
      isNeedToCrypt?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
    this.setProperty("isPassword",
      isPassword?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
    // algorithmName is stored as a plain Int through fromInt; no mapping to a name is done here.
    this.setProperty("algorithmName",
      algorithmName?.let { CValue.fromInt(it) } ?: CValue.createNull())
    this.setProperty("saltValue",
      saltValue?.let { CValue.fromString(it) } ?: CValue.createNull())
    this.setProperty("hashValue",
      hashValue?.let { CValue.fromString(it) } ?: CValue.createNull())
    // spinCount is the other Int field, also written with fromInt.
    this.setProperty("spinCount",
      spinCount?.let { CValue.fromInt(it) } ?: CValue.createNull())
  }

  /**
   * fromCValue is the reverse of the cValue getter and reads every key the getter writes.
   */
  companion object {
    // Closes the passed value and every property read from it.
    fun fromCValue(cValue: CValue): CSheetProtection {
      // use closes cValue when the block ends, even if building the instance throws. A caller must
      // not touch the passed value after this call. The lambda's it is that same object, which the
      // block reads as cValue.
      return cValue.use {
        // Each getProperty result is converted and then closed by its own use. The generic
        // fromCValue() takes its target type from the named parameter it fills: Boolean? for the
        // flags, String? for the text fields, and Int? for algorithmName and spinCount.
        CSheetProtection(
          sheet = cValue.getProperty("sheet").use { it.fromCValue() },
          objects = cValue.getProperty("objects").use { it.fromCValue() },
          scenarios = cValue.getProperty("scenarios").use { it.fromCValue() },
          formatCells = cValue.getProperty("formatCells").use { it.fromCValue() },
          formatColumns = cValue.getProperty("formatColumns").use { it.fromCValue() },
          formatRows = cValue.getProperty("formatRows").use { it.fromCValue() },
          insertColumns = cValue.getProperty("insertColumns").use { it.fromCValue() },
          insertRows = cValue.getProperty("insertRows").use { it.fromCValue() },
          insertHyperlinks = cValue.getProperty("insertHyperlinks").use { it.fromCValue() },
          deleteColumns = cValue.getProperty("deleteColumns").use { it.fromCValue() },
          deleteRows = cValue.getProperty("deleteRows").use { it.fromCValue() },
          selectLockedCells = cValue.getProperty("selectLockedCells").use { it.fromCValue() },
          sort = cValue.getProperty("sort").use { it.fromCValue() },
          autoFilter = cValue.getProperty("autoFilter").use { it.fromCValue() },
          pivotTables = cValue.getProperty("pivotTables").use { it.fromCValue() },
          selectUnlockedCells = cValue.getProperty("selectUnlockedCells").use { it.fromCValue() },
          password = cValue.getProperty("password").use { it.fromCValue() },
          temporaryPassword = cValue.getProperty("temporaryPassword").use { it.fromCValue() },
          isNeedToCrypt = cValue.getProperty("isNeedToCrypt").use { it.fromCValue() },
          isPassword = cValue.getProperty("isPassword").use { it.fromCValue() },
          algorithmName = cValue.getProperty("algorithmName").use { it.fromCValue() },
          saltValue = cValue.getProperty("saltValue").use { it.fromCValue() },
          hashValue = cValue.getProperty("hashValue").use { it.fromCValue() },
          spinCount = cValue.getProperty("spinCount").use { it.fromCValue() },
        )
      }
    }
  }
}
