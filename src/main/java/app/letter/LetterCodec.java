package app.letter;

import app.cipher.CipherConstants;
import app.common.ErrorReporter;
import app.common.RandomStrings;
import app.crypto.AesCipher;
import app.crypto.GzipUtils;
import app.crypto.KeyDerivation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Locale;

public final class LetterCodec {
    private boolean encrypted;
    private String key;

    /**
     * The 24-character key is random per instance, so only this same instance can decrypt what it
     * encrypted.
     */
    public LetterCodec(boolean z) {
        this.encrypted = z;
        this.key = RandomStrings.generate(24);
    }

    // Writes every part as a five-digit length header followed by its bytes.
    private static byte[] packParts(byte[]... bArr) {
        DataOutputStream dataOutputStream = null;
        byte[] byteArray = null;
        if (bArr == null || bArr.length == 0) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            for (byte[] bArr2 : bArr) {
                dataOutputStream.write(formatLength(bArr2.length).getBytes());
                dataOutputStream.write(bArr2);
            }
            dataOutputStream.flush();
            byteArray = byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            ErrorReporter.report(e);
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception e2) {
                }
            }
            if (dataOutputStream != null) {
                try {
                    dataOutputStream.close();
                } catch (Exception e3) {
                }
            }
        }
        return byteArray;
    }

    /**
     * Reads a five-digit envelope length and the envelope, then a five-digit body length and the
     * body. A zero body length leaves the body null. Any exception is reported and nulls the body,
     * keeping an envelope already read. Returns null only when neither part was read.
     */
    public Letter decode(Packet packet) {
        ByteArrayInputStream byteArrayInputStream = null;
        String str = null;
        String str2;
        try {
            byteArrayInputStream = new ByteArrayInputStream(packet.getPayload());
            byte[] bArr = new byte[5];
            byteArrayInputStream.read(bArr);
            byte[] bArr2 = new byte[parseLength(new String(bArr))];
            byteArrayInputStream.read(bArr2);
            str = new String(bArr2);
            byte[] bArr3 = new byte[5];
            byteArrayInputStream.read(bArr3);
            int parseLength = parseLength(new String(bArr3));
            if (parseLength > 0) {
                byte[] bArr4 = new byte[parseLength];
                byteArrayInputStream.read(bArr4);
                // Decrypts before gunzip, the reverse of encode, which compresses first and
                // encrypts last.
                if (this.encrypted) {
                    bArr4 = decrypt(this.key, bArr4);
                }
                if (packet.isCompressed()) {
                    bArr4 = GzipUtils.decompress(bArr4);
                }
                str2 = new String(bArr4);
            } else {
                str2 = null;
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
            str2 = null;
        } finally {
            if (byteArrayInputStream != null) {
                try {
                    byteArrayInputStream.close();
                } catch (Exception e2) {
                }
            }
        }
        if (str == null && str2 == null) {
            return null;
        }
        return new Letter(str, str2);
    }

    /**
     * A null letter gives null. If compression throws, the packet is flagged uncompressed and the
     * raw body is sent, so decode skips gunzip. With encryption on, three parts are packed:
     * envelope, derived key, ciphertext.
     */
    public Packet encode(Letter letter, boolean z) {
        if (letter == null) {
            return null;
        }
        byte[] bytes = letter.getEnvelope().getBytes();
        byte[] bytes2 = letter.getBody().getBytes();
        if (z) {
            try {
                bytes2 = GzipUtils.compress(bytes2);
            } catch (Exception e) {
                z = false;
            }
        }
        return new Packet(z, this.encrypted ? packParts(bytes, deriveKey(this.key, CipherConstants.KEY_MATERIAL), encrypt(this.key, bytes2)) : packParts(bytes, bytes2));
    }

    private static int parseLength(String str) {
        return Integer.parseInt(str);
    }

    private static String formatLength(int i) {
        return String.format(Locale.getDefault(), "%05d", new Object[]{Integer.valueOf(i)});
    }

    private static byte[] deriveKey(String str, String str2) {
        return KeyDerivation.derive(str, str2);
    }

    private static byte[] encrypt(String str, byte[] bArr) {
        return AesCipher.encrypt(str, bArr);
    }

    private static byte[] decrypt(String str, byte[] bArr) {
        return AesCipher.decrypt(str, bArr);
    }

}
