package config

/** The configuration of a processor or a pipeline. */
class Config
