package handlers

/** Decides what a data store does when its file cannot be read. */
interface CorruptionHandler
