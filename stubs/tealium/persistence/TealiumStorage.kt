// Stand-in for the tag-management SDK's storage contract (tealium.persistence.TealiumStorage),
// which no registry serves: a store the SDK reconfigures when its cache settings change.
package tealium.persistence

import tealium.settings.CacheSettings

interface TealiumStorage {
    fun configure(settings: CacheSettings)
}
