package mappers

/** Maps a pair of values to one. */
interface PairMapper
