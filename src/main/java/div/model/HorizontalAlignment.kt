package div.model

/** Horizontal alignment of content; the ordinals are used as they are (0 left ... 4 end). */
enum class HorizontalAlignment { LEFT, CENTER, RIGHT, START, END }
