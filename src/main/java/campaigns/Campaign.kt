package campaigns

/** An in-app messaging campaign. */
open class Campaign
