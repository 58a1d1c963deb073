package fiam

import campaigns.Campaign

/** A campaign together with the key that triggered it. */
data class TriggeredCampaign(val key: String, val campaign: Campaign)
