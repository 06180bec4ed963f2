package com.lanlenia.android.more

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.FragmentMoreBinding

/**
 * The More tab of the main screen (account, settings and help entries in fragment_more).
 */
class MoreFragment : Fragment() {

    private var binding: FragmentMoreBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMoreBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding
        return binding.root
    }

    /**
     * Starts the app again from its launcher activity in a new task (after the API environment
     * changed, see SelectEnvironmentDialog).
     */
    fun restartApp() {
        val context = requireContext()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        startActivity(Intent.makeRestartActivityTask(launch.component))
        requireActivity().finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
