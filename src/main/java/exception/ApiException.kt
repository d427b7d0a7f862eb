package exception

/** The server-error exception (j6.ApiException) under the name the login services import. */
typealias ApiException = j6.ApiException
