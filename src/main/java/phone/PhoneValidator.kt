/*
 * Whole-string match, so surrounding spaces, a plus sign or a country prefix make it fail.
 */
package phone

import java.util.regex.Pattern

/** 校验手机号：以1开头，第二位为3-9，共11位数字 */
object PhoneValidator {
    private val REGEX = Pattern.compile("^1[3-9]\\d{9}\$")

    fun isValidPhone(phoneNumber: String): Boolean {
        return REGEX.matcher(phoneNumber).matches()
    }

}
