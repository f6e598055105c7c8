// Stand-in for the tag-management SDK's visitor storage contract, which no registry serves; the
// decompiled tealium/storage files name it VideosScreenType. VisitorIdStorage calls none of its members.
package tealium.storage

interface VideosScreenType
