// Stand-in for the unserved Firebase common KTX: the Firebase receiver of the product extensions.
package com.google.firebase.ktx

object Firebase
