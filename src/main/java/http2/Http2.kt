package http2

/**
 * HTTP/2 framing; its name is the frame logger's name.
 */
class Http2
