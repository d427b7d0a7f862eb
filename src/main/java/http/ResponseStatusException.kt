package http

/** An HTTP answer outside 2xx, as Retrofit reports it. */
typealias ResponseStatusException = retrofit2.HttpException
