package exception

/**
 * The account server answered with a code other than success (0 or 1035).
 */
class ApiException(val code: Int, val msg: String?) : RuntimeException(msg) {
    fun errorCode(): Int = code

    fun errorMessage(): String? = msg
}
