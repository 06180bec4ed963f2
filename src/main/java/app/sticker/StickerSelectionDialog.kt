/*
 * Shows sticker categories in a horizontal list and the chosen category's stickers in a vertical
 * list, then reports the user's choice through callbacks. newInstance drops categories that have
 * no stickers and stores the rest, plus any previous selection, in the arguments. onViewCreated
 * wires the buttons, observes the view model and attaches both adapters. It then writes the
 * arguments, after applySelection, into the view model's category LiveData, which fills the
 * category adapter. Tapping a category calls selectCategoryAt and swaps the sticker list. Tapping
 * a sticker's image opens a detail dialog.
 */
package app.sticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.DialogFragmentStickerSelectionBinding
import app.ui4.showDialogFragment
import app.sticker2.StickerAdapter
import app.sticker2.StickerCategoryAdapter
import app.util.viewBinding
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.bogo.calnorix.pizzasticker.StickerViewModel
import com.lanlenia.android.common.entity.pizza.Sticker
import com.lanlenia.android.common.entity.pizza.StickerCategory

class StickerSelectionDialog : HiltFragment<StickerViewModel>() {
    override val viewModel: StickerViewModel by viewModels()
    /**
     * Loading state is ignored, so nothing is shown while the view model works.
     */
    override fun setLoading(isLoading: Boolean) = Unit
    private val binding by viewBinding(DialogFragmentStickerSelectionBinding::inflate)

    /**
     * Callbacks belong to this dialog instance. They are not kept when the system recreates the
     * dialog, in which case the buttons that use them do nothing.
     */
    private var onSubmitClicked: ((StickerCategory?, DialogFragment) -> Unit)? = null
    private var onNoStickerClicked: ((DialogFragment) -> Unit)? = null

    fun bindViewModel() {

        viewModel.apply {
            // Null emissions are skipped. The adapter is found by safe cast, so an update that
            // arrives while no StickerCategoryAdapter is attached is dropped.
            getStickerCategories().observe(viewLifecycleOwner) { items ->
                if (items != null) {
                    (binding.categoryStickerRecyclerView.adapter as? StickerCategoryAdapter)?.categories = (
                        items
                    )
                }
            }
            stickers.observe(viewLifecycleOwner) { items ->
                if (items != null) {
                    submitStickers(items)
                }
            }
            // The title follows the view model. A category tap also writes it directly.
            selectedCategoryName.observe(viewLifecycleOwner) { title ->
                binding.categoryTitleTextView.text = title
            }
        }
    }

    // 스티커 상세 정보를 보여주는 함수
    private fun showStickerDetail(stickerUrl: String) {
        val stickerDetailFragment = StickerDetailDialog.newInstance(stickerUrl)
        // Each detail dialog is shown with the literal tag "javaClass" in this dialog's child
        // fragment manager.
        stickerDetailFragment.showDialogFragment(childFragmentManager, "javaClass")
    }

    private fun setupRecyclerViews() {
        binding.categoryStickerRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = StickerCategoryAdapter().apply {
                // oldIndex is null when nothing was selected before. Both rows are redrawn so the
                // highlight moves: choosing index 2 after 0 refreshes rows 0 and 2. If
                // selectCategoryAt returns null, the title and stickers stay as they were, but the
                // rows are still refreshed.
                onCategorySelected = { oldIndex, newIndex ->
                    val category = viewModel.selectCategoryAt(newIndex)
                    category?.let {
                        binding.categoryTitleTextView.text = it.name
                        it.stickers?.let { stickers ->
                            submitStickers(stickers)
                        }
                    }
                    oldIndex?.let {
                        this.notifyItemChanged(it)
                    }
                    this.notifyItemChanged(newIndex)
                }
            }
        }


        binding.stickerRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = StickerAdapter().apply {
                // The same highlight swap as for categories, but the sticker itself is passed to
                // the view model together with its index.
                stickerSelectedListener = { sticker, oldIndex, newIndex ->
                    viewModel.selectStickerAt(sticker, newIndex)
                    oldIndex?.let { this.notifyItemChanged(it) }
                    this.notifyItemChanged(newIndex)
                }
                // Taps that carry no URL open nothing.
                imageClickListener = { url ->
                    if (url != null) {
                        showStickerDetail(url)
                    }
                }
            }
        }
    }

    /**
     * Replaces the adapter's whole list. If no StickerAdapter is attached, nothing happens.
     */
    private fun submitStickers(stickers: List<Sticker>) {
        (binding.stickerRecyclerView.adapter as? StickerAdapter)?.stickers = (
            stickers
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // windowAnimations 적용
        dialog?.window?.attributes?.apply {
            // Set here because the dialog's window exists by this point.
            windowAnimations = R.style.StickerAnimation
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set before the dialog is built, which is why it is done in onCreate.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen) // 스타일 설정
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 버튼 클릭 이벤트 처리
        with(binding) {
            closeButton.setOnClickListener { dismissAllowingStateLoss() }
            addStickerButton.setOnClickListener {
                // Sends the current selected category, which is null if none has been chosen.
                onSubmitClicked?.invoke(viewModel.getSelectedCategory().value, this@StickerSelectionDialog)
            }
            removeButton.setOnClickListener { onNoStickerClicked?.invoke(this@StickerSelectionDialog) }
        }
        bindViewModel()
        setupRecyclerViews()
        // Runs after the observers and adapters are set up. It runs on every view creation and
        // overwrites the view model's categories each time. Without a "sticker_list" argument, no
        // categories are loaded.
        arguments?.getParcelableArrayList<StickerCategory>("sticker_list")
            ?.let { items -> viewModel.getStickerCategories().value = viewModel.applySelection(
                items,
                arguments?.getParcelable("selected_sticker")
            ) }
    }



    companion object Factory {

        fun newInstance(
            stickerCategories: List<StickerCategory>?,
            pizzaSticker: StickerCategory?,
            onSubmitClicked: (StickerCategory?, DialogFragment) -> Unit,
            onNoStickerClicked: (DialogFragment) -> Unit,
        ): StickerSelectionDialog {
            val fragment = StickerSelectionDialog() // 다이얼로그 생성
            // The callbacks live only on this instance, not in the arguments Bundle.
            fragment.onSubmitClicked = onSubmitClicked
            fragment.onNoStickerClicked = onNoStickerClicked

            val args = Bundle()
            if(stickerCategories != null) {
                // Categories whose sticker list is null or empty are removed: A(3 stickers),
                // B(empty) and C(null) become just A.
                val modifiedCategories =
                    stickerCategories.filter { !it.stickers.isNullOrEmpty() }
                args.putParcelableArrayList("sticker_list", ArrayList(modifiedCategories))
            }
            // Keys that are left out read back as null in onViewCreated.
            if(pizzaSticker != null){
                args.putParcelable("selected_sticker", pizzaSticker)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
