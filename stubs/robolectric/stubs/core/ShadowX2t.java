// Stands in for the natives of lib.x2t.X2t (the x2tConverter file-format converter).
package stubs.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.regex.Pattern;

import org.apache.poi.poifs.crypt.Decryptor;
import org.apache.poi.poifs.crypt.EncryptionInfo;
import org.apache.poi.poifs.crypt.EncryptionMode;
import org.apache.poi.poifs.crypt.Encryptor;
import org.apache.poi.poifs.filesystem.FileMagic;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import lib.editors.base.data.Encoding;

import static stubs.core.NativeCore.record;

@Implements(className = "lib.x2t.X2t", isInAndroidSdk = false)
public class ShadowX2t {

    private static final Pattern CATALOG = Pattern.compile("/Type\\s*/Catalog(?![A-Za-z])");

    /**
     * Read from the file itself: 87 (a form PDF, lib.toolkit FileUtils.isOformPdf) for a PDF whose catalog holds an
     * /AcroForm, 513 for any other PDF ("%PDF" signature, else the extension), 0 for anything else.
     */
    @Implementation protected static int getFormat(String path) {
        record("X2t.getFormat", path);
        try {
            String text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.ISO_8859_1);
            if (!text.startsWith("%PDF")) return 0;
            for (String object : text.split("\\bendobj\\b")) {
                if (CATALOG.matcher(object).find() && object.contains("/AcroForm")) return 87;
            }
            return 513;
        } catch (IOException ignored) { }
        return path.toLowerCase().endsWith(".pdf") ? 513 : 0;
    }

    @Implementation protected static Encoding[] getEncodingList() {
        return new Encoding[] {
            new Encoding(0, 65001, "UTF-8", "Unicode (UTF-8)"),
            new Encoding(1, 1200, "UTF-16LE", "Unicode (UTF-16LE)"),
            new Encoding(2, 1251, "windows-1251", "Cyrillic (Windows)"),
            new Encoding(3, 1252, "windows-1252", "Western European (Windows)"),
        };
    }

    /**
     * Writes the output from the input unchanged, but reads a password-protected package (an encrypted compound file,
     * through Apache POI) with the password: 90 without one, 91 with a wrong one; writes OOXML with a password
     * encrypted (ECMA-376 Standard Encryption). -1 when the input cannot be read, 80 when a compound file is damaged.
     */
    @Implementation protected static int convertFile(String from, String to, String root, String fontsPath, String themesPath,
            String password, int encoding, int delimiter) {
        record("X2t.convertFile", from, to, root, fontsPath, themesPath, password, encoding, delimiter);
        boolean hasPassword = password != null && !password.isEmpty();
        try {
            byte[] data = Files.readAllBytes(new File(from).toPath());
            if (FileMagic.valueOf(data) == FileMagic.OLE2) {
                try (POIFSFileSystem fs = new POIFSFileSystem(new ByteArrayInputStream(data))) {
                    if (fs.getRoot().hasEntry(Decryptor.DEFAULT_POIFS_ENTRY)) {
                        if (!hasPassword) return 90;
                        Decryptor decryptor = new EncryptionInfo(fs).getDecryptor();
                        if (!decryptor.verifyPassword(password)) return 91;
                        data = decryptor.getDataStream(fs).readAllBytes();
                    }
                } catch (IOException | RuntimeException e) {
                    return 80;
                }
            }
            if (hasPassword && to.matches("(?i).*\\.(docx|xlsx|pptx)")) data = encrypt(data, password);
            ShadowCoreExtBase.mkParent(new File(to));
            Files.write(new File(to).toPath(), data);
            return 0;
        } catch (IOException | GeneralSecurityException e) {
            return -1;
        }
    }

    private static byte[] encrypt(byte[] data, String password) throws IOException, GeneralSecurityException {
        try (POIFSFileSystem fs = new POIFSFileSystem(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Encryptor encryptor = new EncryptionInfo(EncryptionMode.standard).getEncryptor();
            encryptor.confirmPassword(password);
            try (OutputStream os = encryptor.getDataStream(fs)) { os.write(data); }
            fs.writeFilesystem(out);
            return out.toByteArray();
        }
    }
}
