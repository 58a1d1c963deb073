package model

/** Item transitions that run together. */
class GroupItem(val items: List<ItemSpec>) : ItemSpec() {
    /**
     * Members may themselves be groups, nesting to any depth.
     */
    val value: GroupItem get() = this
}
