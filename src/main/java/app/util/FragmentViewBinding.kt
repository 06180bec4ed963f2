package app.util

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.lanlenia.android.common.extensions.ViewBindingExtension

/**
 * The inflater is read from the fragment passed to the lambda at the time the lambda runs.
 */
fun <T : o4.a_2> Fragment.viewBinding(bindingInflater: (LayoutInflater) -> T) =
    ViewBindingExtension(this) { fragment -> bindingInflater.invoke(fragment.layoutInflater) }
