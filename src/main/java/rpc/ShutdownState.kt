package rpc

/** The status a transport shuts down with. */
class ShutdownState
