package rpc

/** The attributes a transport passes to its listener when it is ready. */
class Processor
