/*
 * Finds the first root asset whose name contains ".lic", parses it as JSON, and either checks it
 * or maps it into a License. checkLicense rejects an expired license before doing any
 * cryptography. It then verifies a SHA256withRSA signature over the company and expiry, using an
 * RSA public key built from a PEM asset. Both public functions catch every exception, so
 * checkLicense falls back to Invalid and getLicense to null.
 */
package lib.editors.gbase.managers.utils

import android.content.Context
import android.util.Base64

import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.Date

import kotlin.io.readBytes

import lib.editors.gbase.managers.utils.LicenseStatus.Expired
import lib.editors.gbase.managers.utils.LicenseStatus.Invalid
import lib.editors.gbase.managers.utils.LicenseStatus.Valid

import org.json.JSONObject

fun checkLicense(context: Context): LicenseStatus {
    return try {
        val files: MutableList<String> = context.assets.list("")?.toMutableList() ?: return Invalid
        // The first matching name wins; next() on an empty iterator throws, and the inline let
        // lets that return Invalid from checkLicense.
        val licenceFile = files.filter { file -> file.contains(".lic") }.iterator().let {
            try { it.next() }catch (_: Exception) { return Invalid }
        }
        val license = String(context.assets.open(licenceFile).readBytes())
        val json = JSONObject(license)
        val company = json.getString("company")
        val expires = json.getLong("expires")
        val signature = json.getString("signature")
        // expires is in epoch milliseconds like Date().time, so an expired file is reported as
        // Expired even when its signature would not verify.
        if (expires < Date().time) return Expired(Date(expires))
        val publicKey = readPublicKey(context)
        // The signed text is the company and expires joined by one space, e.g. company X with
        // expires 1000 gives "X 1000".
        val check = verify(publicKey, "$company $expires", signature)
        if (check) Valid else Invalid
    }catch (_: Exception){
        Invalid
    }
}

fun getLicense(context: Context): License? {
    return try {
        val files = context.assets.list("")?.toMutableList()
        // This is the same lookup as checkLicense, but a null asset list or no match gives null
        // instead of Invalid.
        val licenceFile = files?.filter { file -> file.contains(".lic") }?.iterator().let {
            try { it?.next() }catch (_: Exception) { return null }
        } ?: return null
        val licenseData = String(context.assets.open(licenceFile).readBytes())
        val json = JSONObject(licenseData)
        License(
            company = json.getString("company"),
            date = Date(json.getLong("expires")),
            signature = json.getString("signature"),
            about = json.getBoolean("about"),
            branding = json.getBoolean("branding")
        )
    }catch (_: Exception){
        null
    }
}

private fun readPublicKey(context: Context): RSAPublicKey {
    // Removes the PEM header, footer and line separators so only the Base64 body is left to
    // decode.
    val keyPEM =  String(context.assets.open("onlyoffice_editors_android_public_key.pem").readBytes())
        .replace("-----BEGIN PUBLIC KEY-----", "")
        .replace(System.lineSeparator().toRegex(), "")
        .replace("-----END PUBLIC KEY-----", "")
    val publicKeyBytes: ByteArray = Base64.decode(
        keyPEM,
        Base64.DEFAULT
    )
    val factory = KeyFactory.getInstance("RSA")
    val keySpec = X509EncodedKeySpec(publicKeyBytes)

    // The cast throws if the key is not RSA, and checkLicense turns that into Invalid.
    return factory.generatePublic(keySpec) as RSAPublicKey
}

private fun verify(publicKey: PublicKey, message: String, signature: String): Boolean {
    val signer = Signature.getInstance("SHA256withRSA")
    signer.initVerify(publicKey)
    signer.update(message.toByteArray())
    // The signature is Base64-decoded first; malformed Base64 throws, and the caller catches it.
    return signer.verify(Base64.decode(signature.toByteArray(), Base64.DEFAULT))
}
