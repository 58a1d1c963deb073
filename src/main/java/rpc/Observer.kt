package rpc

/** Receives the values of a subscription. */
interface Observer
