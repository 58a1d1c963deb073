package rpc

/** The service a request is sent to. */
class Access
