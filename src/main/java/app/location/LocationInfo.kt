package app.location

/**
 * The place of one fix, as the main screen observes it in AppViewModel.locationInfo. address and
 * poiName are null when the position has none; latitude and longitude are its degrees as text.
 */
class LocationInfo(
    var address: String?,
    var poiName: String?,
    var latitude: String,
    var longitude: String
)
