// Stands in for the converter's handling of password-protected OOXML files: a compound file (MS-CFB, version 3)
// holding EncryptionInfo and EncryptedPackage streams, encrypted as ECMA-376 Standard Encryption (AES-128, SHA-1).
package stubs.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class OfficeCrypto {
    static final byte[] SIGNATURE = {(byte) 0xD0, (byte) 0xCF, 0x11, (byte) 0xE0, (byte) 0xA1, (byte) 0xB1, 0x1A, (byte) 0xE1};
    private static final int END = 0xFFFFFFFE, FREE = 0xFFFFFFFF, FATSECT = 0xFFFFFFFD, CUTOFF = 4096;
    private static final String CSP = "Microsoft Enhanced RSA and AES Cryptographic Provider\0";

    private OfficeCrypto() {}

    static final class Damaged extends IOException {
        Damaged(String message, Throwable cause) { super(message, cause); }
    }

    static boolean isCompound(byte[] file) {
        return file.length >= 8 && Arrays.equals(Arrays.copyOf(file, 8), SIGNATURE);
    }

    /** The streams of a compound file by name; IOException when it is damaged. */
    static Map<String, byte[]> read(byte[] file) throws IOException {
        try {
            ByteBuffer b = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN);
            int shift = b.getShort(30);
            if (b.getShort(28) != (short) 0xFFFE || (shift != 9 && shift != 12)) throw new Damaged("bad header", null);
            int size = 1 << shift;
            List<Integer> fat = new ArrayList<>();
            for (int i = 0; i < Math.min(b.getInt(44), 109); i++) {
                int s = b.getInt(76 + 4 * i);
                for (int j = 0; j < size / 4; j++) fat.add(b.getInt(size + s * size + 4 * j));
            }
            byte[] dir = chain(file, fat, b.getInt(48), size, -1);
            byte[] miniFat = b.getInt(60) == END ? new byte[0] : chain(file, fat, b.getInt(60), size, -1);
            ByteBuffer d = ByteBuffer.wrap(dir).order(ByteOrder.LITTLE_ENDIAN);
            byte[] mini = chain(file, fat, d.getInt(116), size, -1);
            List<Integer> miniTable = new ArrayList<>();
            ByteBuffer mf = ByteBuffer.wrap(miniFat).order(ByteOrder.LITTLE_ENDIAN);
            while (mf.remaining() >= 4) miniTable.add(mf.getInt());
            Map<String, byte[]> streams = new LinkedHashMap<>();
            for (int e = 128; e + 128 <= dir.length; e += 128) {
                if (dir[e + 66] != 2) continue;
                String name = new String(dir, e, Math.max(0, d.getShort(e + 64) - 2), StandardCharsets.UTF_16LE);
                int len = d.getInt(e + 120);
                streams.put(name, len < b.getInt(56) ? chain(mini, miniTable, d.getInt(e + 116), 64, len)
                        : chain(file, fat, d.getInt(e + 116), size, len));
            }
            return streams;
        } catch (RuntimeException e) {
            throw new Damaged("damaged compound file", e);
        }
    }

    private static byte[] chain(byte[] data, List<Integer> table, int start, int size, int len) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offset = table == null || size == 64 ? 0 : size;
        for (int s = start, n = 0; s != END; s = table.get(s)) {
            if (++n > table.size()) throw new Damaged("sector chain loops", null);
            out.write(data, offset + s * size, size);
        }
        byte[] all = out.toByteArray();
        return len < 0 ? all : Arrays.copyOf(all, len);
    }

    /** A compound file with the given streams (in order) under its root. */
    static byte[] write(Map<String, byte[]> streams) {
        ByteArrayOutputStream mini = new ByteArrayOutputStream(), big = new ByteArrayOutputStream();
        List<Integer> miniFat = new ArrayList<>();
        int[][] place = new int[streams.size()][];   // {isBig, start sector, size}
        int i = 0;
        for (byte[] s : streams.values()) {
            boolean isBig = s.length >= CUTOFF;
            ByteArrayOutputStream to = isBig ? big : mini;
            int unit = isBig ? 512 : 64, start = to.size() / unit, count = (s.length + unit - 1) / unit;
            to.write(s, 0, s.length);
            to.write(new byte[count * unit - s.length], 0, count * unit - s.length);
            if (!isBig) for (int k = 0; k < count; k++) miniFat.add(k == count - 1 ? END : start + k + 1);
            place[i++] = new int[] {isBig ? 1 : 0, count == 0 ? END : start, s.length};
        }
        int miniFatSectors = (miniFat.size() * 4 + 511) / 512, miniSectors = (mini.size() + 511) / 512;
        int bigSectors = big.size() / 512, dirSectors = (streams.size() + 1 + 3) / 4;
        int rest = dirSectors + miniFatSectors + miniSectors + bigSectors, fatSectors = 1;
        while (fatSectors * 128 < fatSectors + rest) fatSectors++;
        int dirStart = fatSectors, miniFatStart = dirStart + dirSectors, miniStart = miniFatStart + miniFatSectors,
                bigStart = miniStart + miniSectors, total = fatSectors + rest;
        ByteBuffer out = ByteBuffer.allocate(512 * (1 + total)).order(ByteOrder.LITTLE_ENDIAN);
        out.put(SIGNATURE).putShort(24, (short) 0x3E).putShort(26, (short) 3).putShort(28, (short) 0xFFFE)
                .putShort(30, (short) 9).putShort(32, (short) 6).putInt(44, fatSectors).putInt(48, dirStart)
                .putInt(56, CUTOFF).putInt(60, miniFatSectors == 0 ? END : miniFatStart).putInt(64, miniFatSectors)
                .putInt(68, END);
        for (int k = 0; k < 109; k++) out.putInt(76 + 4 * k, k < fatSectors ? k : FREE);
        int[] fat = new int[fatSectors * 128];
        Arrays.fill(fat, FREE);
        for (int k = 0; k < fatSectors; k++) fat[k] = FATSECT;
        linkRun(fat, dirStart, dirSectors);
        linkRun(fat, miniFatStart, miniFatSectors);
        linkRun(fat, miniStart, miniSectors);
        for (int[] p : place) if (p[0] == 1 && p[1] != END) linkRun(fat, bigStart + p[1], (p[2] + 511) / 512);
        for (int k = 0; k < fat.length; k++) out.putInt(512 + 4 * k, fat[k]);
        int dir = 512 * (1 + dirStart);
        entry(out, dir, "Root Entry", 5, streams.size(), miniSectors == 0 ? END : miniStart, mini.size());
        i = 0;
        for (String name : streams.keySet()) {
            int[] p = place[i++];
            // Siblings form a chain ordered as the spec orders names (shorter first): each links to the next.
            entry(out, dir + 128 * i, name, 2, FREE, p[0] == 1 && p[1] != END ? bigStart + p[1] : p[1], p[2]);
            out.putInt(dir + 128 * i + 68, i > 1 ? i - 1 : FREE);
        }
        for (int k = streams.size() + 1; k < dirSectors * 4; k++) entry(out, dir + 128 * k, "", 0, FREE, 0, 0);
        for (int k = 0; k < miniFat.size(); k++) out.putInt(512 * (1 + miniFatStart) + 4 * k, miniFat.get(k));
        for (int k = miniFat.size(); k < miniFatSectors * 128; k++) out.putInt(512 * (1 + miniFatStart) + 4 * k, FREE);
        System.arraycopy(mini.toByteArray(), 0, out.array(), 512 * (1 + miniStart), mini.size());
        System.arraycopy(big.toByteArray(), 0, out.array(), 512 * (1 + bigStart), big.size());
        return out.array();
    }

    private static void linkRun(int[] fat, int start, int count) {
        for (int k = 0; k < count; k++) fat[start + k] = k == count - 1 ? END : start + k + 1;
    }

    private static void entry(ByteBuffer out, int at, String name, int type, int child, int start, int size) {
        byte[] n = name.isEmpty() ? new byte[0] : (name + "\0").getBytes(StandardCharsets.UTF_16LE);
        System.arraycopy(n, 0, out.array(), at, n.length);
        out.putShort(at + 64, (short) n.length).put(at + 66, (byte) type).put(at + 67, (byte) 1)
                .putInt(at + 68, FREE).putInt(at + 72, FREE).putInt(at + 76, child).putInt(at + 116, start).putInt(at + 120, size);
    }

    /** The package encrypted with [password], as a compound file. */
    static byte[] encrypt(byte[] pack, String password) throws GeneralSecurityException {
        SecureRandom random = new SecureRandom();
        byte[] salt = new byte[16], verifier = new byte[16];
        random.nextBytes(salt);
        random.nextBytes(verifier);
        byte[] key = key(password, salt);
        byte[] hash = Arrays.copyOf(MessageDigest.getInstance("SHA-1").digest(verifier), 32);
        byte[] csp = CSP.getBytes(StandardCharsets.UTF_16LE);
        ByteBuffer info = ByteBuffer.allocate(12 + 32 + csp.length + 4 + 16 + 16 + 4 + 32).order(ByteOrder.LITTLE_ENDIAN);
        info.putShort((short) 3).putShort((short) 2).putInt(0x24).putInt(32 + csp.length)
                .putInt(0x24).putInt(0).putInt(0x660E).putInt(0x8004).putInt(128).putInt(0x18).putInt(0).putInt(0).put(csp)
                .putInt(16).put(salt).put(aes(Cipher.ENCRYPT_MODE, key, verifier)).putInt(20).put(aes(Cipher.ENCRYPT_MODE, key, hash));
        ByteBuffer data = ByteBuffer.allocate(8 + (pack.length + 15) / 16 * 16).order(ByteOrder.LITTLE_ENDIAN);
        data.putLong(pack.length).put(aes(Cipher.ENCRYPT_MODE, key, Arrays.copyOf(pack, data.capacity() - 8)));
        Map<String, byte[]> streams = new LinkedHashMap<>();
        streams.put("EncryptionInfo", info.array());
        streams.put("EncryptedPackage", data.array());
        return write(streams);
    }

    /** The package inside, or null when [password] is not the one it was encrypted with. */
    static byte[] decrypt(Map<String, byte[]> streams, String password) throws GeneralSecurityException, IOException {
        ByteBuffer info = ByteBuffer.wrap(streams.get("EncryptionInfo")).order(ByteOrder.LITTLE_ENDIAN);
        if (info.getShort(2) != 2) throw new IOException("only Standard Encryption is read");
        info.position(12 + info.getInt(8));
        byte[] salt = new byte[info.getInt()], verifier = new byte[16], hash = new byte[32];
        info.get(salt).get(verifier);
        info.getInt();
        info.get(hash);
        byte[] key = key(password, salt);
        byte[] expected = MessageDigest.getInstance("SHA-1").digest(aes(Cipher.DECRYPT_MODE, key, verifier));
        if (!Arrays.equals(expected, Arrays.copyOf(aes(Cipher.DECRYPT_MODE, key, hash), 20))) return null;
        ByteBuffer data = ByteBuffer.wrap(streams.get("EncryptedPackage")).order(ByteOrder.LITTLE_ENDIAN);
        byte[] plain = aes(Cipher.DECRYPT_MODE, key, Arrays.copyOfRange(data.array(), 8, data.capacity()));
        return Arrays.copyOf(plain, (int) data.getLong(0));
    }

    private static byte[] key(String password, byte[] salt) throws GeneralSecurityException {
        MessageDigest sha = MessageDigest.getInstance("SHA-1");
        sha.update(salt);
        byte[] h = sha.digest(password.getBytes(StandardCharsets.UTF_16LE));
        for (int i = 0; i < 50000; i++) {
            sha.update(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array());
            h = sha.digest(h);
        }
        sha.update(h);
        h = sha.digest(new byte[4]);
        byte[] x1 = new byte[64], x2 = new byte[64];
        Arrays.fill(x1, (byte) 0x36);
        Arrays.fill(x2, (byte) 0x5C);
        for (int i = 0; i < h.length; i++) { x1[i] ^= h[i]; x2[i] ^= h[i]; }
        byte[] x3 = Arrays.copyOf(sha.digest(x1), 40);
        System.arraycopy(sha.digest(x2), 0, x3, 20, 20);
        return Arrays.copyOf(x3, 16);
    }

    private static byte[] aes(int mode, byte[] key, byte[] data) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("AES/ECB/NoPadding");
        c.init(mode, new SecretKeySpec(key, "AES"));
        return c.doFinal(data);
    }
}
