package sign;

/**
 * Signature of a payment query (orderNo + outTradeNo). The signing key is not part of this source
 * tree, so the signature is empty and the server can confirm no payment.
 */
public class SignUtils {
    public static String sign(String content) {
        return "";
    }
}
