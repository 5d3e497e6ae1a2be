package permission

/** Groups of runtime permissions that are asked and checked together. */
object PermissionConstants {
    @JvmField
    val LOCATION = arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
}
