package listener

import listeners.NavigationClickListener

/** The gallery's toolbar arrow: closes the gallery, whose dismiss listener then reports changes. */
typealias GalleryBackListener = NavigationClickListener

/** The icon picker's toolbar arrow: closes the picker without a choice. */
typealias IconBackListener = NavigationClickListener
