package api

/** The server-error exception (j6.ApiException) under the name the services import. */
typealias ApiException = j6.ApiException
