package model

/**
 * The units a FixedSize's unit expression names.
 */
enum class SizeUnit { DP, SP, PX }
