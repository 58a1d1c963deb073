package visitors

/** Marks a walker of view trees. */
interface ViewVisitor
