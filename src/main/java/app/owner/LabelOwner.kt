package app.owner

/** Whatever a variable label belongs to. */
interface LabelOwner
