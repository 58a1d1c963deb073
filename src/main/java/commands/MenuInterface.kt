package commands

/** Marks a handler of menu and view commands. */
interface MenuInterface
