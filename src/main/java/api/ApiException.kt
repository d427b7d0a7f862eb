package api

/** The server-error exception (exception.ApiException) under the name the services import. */
typealias ApiException = exception.ApiException
