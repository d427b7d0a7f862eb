package encrypt;

/**
 * Encoding of a password before the phone account server receives it. The server's encoding is
 * not part of this source tree, so the password is handed on as typed.
 */
public class PasswordEncoder {
    public static String encode(String password) {
        return password;
    }
}
