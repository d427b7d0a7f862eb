package crypto;

/**
 * Decryption of the account server's answers. The cipher and its key are not part of this source
 * tree, so nothing is decoded: the text is answered as it came (plain JSON).
 */
public class CryptoUtils {
    public static String decrypt(String data) {
        return data;
    }
}
