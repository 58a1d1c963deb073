package div.ids

/** Gives the div id of the view being laid out. */
interface IdResolver {
    val id: String
}
