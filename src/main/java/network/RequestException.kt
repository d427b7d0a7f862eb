package network

/** An HTTP answer outside 2xx, as Retrofit reports it. */
typealias RequestException = retrofit2.HttpException
