package app.util

import android.util.Base64
import android.util.Log
import java.nio.charset.Charset
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

internal object AesCipher {
    @JvmField
    val TAG: String = AesCipher::class.java.simpleName

    /**
     * Return string representation a decryption result.
     */
    @JvmStatic
    fun decrypt(value: String?, key: String?): String? {
        return try {
            val key = key!!.toKey()
            val cipher = Cipher.getInstance("AES")

            cipher.init(Cipher.DECRYPT_MODE, key)

            cipher.doFinal(Base64.decode(value, Base64.DEFAULT)).toString(Charset.forName("utf-8"))
        } catch (ex: Exception) {
            Log.e(TAG, ex.toString())
            value
        }
    }

    /**
     * Return string representation a decryption result.
     * Key length must be 16 characters. If less: then zero added, if more: then truncated
     */
    @JvmStatic
    fun decryptPadded(value: String?, key: String?): String? {
        return decrypt(value, key?.padKey())
    }

    /**
     * Return string representation an encryption result.
     */
    @JvmStatic
    fun encrypt(value: String?, key: String?): String? {
        return try {

            val key = key!!.toKey()
            val cipher = Cipher.getInstance("AES")

            cipher.init(Cipher.ENCRYPT_MODE, key)

            Base64.encodeToString(cipher.doFinal(value?.toByteArray(Charset.forName("utf-8"))), Base64.DEFAULT)
        } catch (ex: Exception) {
            Log.e(TAG, ex.toString())
            value
        }
    }

    /**
     * Return string representation an encryption result.
     * Key length must be 16 characters. If less: then zero added, if more: then truncated
     */
    @JvmStatic
    fun encryptPadded(value: String?, key: String?): String? {
        return encrypt(value, key?.padKey())
    }

    private fun String.toKey(): Key {
        val keyBytes: ByteArray = toByteArray()
        val aesKey: Key = SecretKeySpec(keyBytes, "AES")
        return aesKey
    }

    /**
     * Return a new string truncated to 16 characters or padded with zeroes to the end of the string.
     */
    private fun String.padKey(): String {
        return if (length > 16) {
            substring(0, 16)
        } else this + "0".repeat(16 - length)
    }

    fun decodeDataUri(link: String?): String {
        return if (link != null) {
            if (link.contains("data=")) {
                val rawJson = link.replace("data=", "")
                Base64.decode(rawJson, Base64.DEFAULT).toString(Charset.forName("utf-8"))
            } else
                Base64.decode(link, Base64.DEFAULT).toString(Charset.forName("utf-8"))
        } else ""
    }
}
