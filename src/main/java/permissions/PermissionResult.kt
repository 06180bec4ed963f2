/*
 * Models the outcomes of a permission request, each built with its request code; both denial cases
 * also carry the affected permission names.
 */
package permissions

sealed class PermissionResult(requestCode: Int) {
    class Granted(requestCode: Int) : PermissionResult(requestCode)
    class Denied(requestCode: Int, private val deniedPermissions: List<String>) : PermissionResult(requestCode)
    class PermanentlyDenied(requestCode: Int, private val permanentlyDeniedPermissions: List<String>) : PermissionResult(requestCode)
    class Skipped(requestCode: Int) : PermissionResult(requestCode)
}
