package http

/** An HTTP answer outside 2xx, as Retrofit reports it. */
typealias ResponseException = retrofit2.HttpException
