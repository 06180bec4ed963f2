/*
 * Lets a fragment declare its view binding with an inflate function, which ViewBindingExtension
 * invokes with the fragment's layout inflater.
 */
package app.util

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.lanlenia.android.common.extensions.ViewBindingExtension

fun <T : ViewBinding> Fragment.viewBinding(bindingInflater: (LayoutInflater) -> T) =
    ViewBindingExtension(this) { fragment -> bindingInflater.invoke(fragment.layoutInflater) }
