package model

/**
 * How an item appears or disappears: a GroupItem, FadeItem, ScaleItem or ImageItem (slide).
 */
abstract class ItemSpec
