/*
 * Shows a horizontal list of closet items and a sticker canvas where a chosen item's image is
 * placed. The view model's closetItems feed the adapter. Setting a primary or secondary id
 * triggers loadItems, while a null id shows a prompt instead. Each onResume reads the "is_clear"
 * preference, which VipFragment sets on back press; when it is false, the labels, ids, list and
 * stickers are reset. Images reach the canvas through showStickerImage, from either a content URI
 * or a plain file path.
 */
package com.galvovia.theaifittingroom.module.ootd

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.galvovia.theaifittingroom.BR
import com.galvovia.theaifittingroom.R
import com.galvovia.theaifittingroom.data.bean.ClosetBean
import com.galvovia.theaifittingroom.databinding.FragmentOotdBinding
import com.galvovia.theaifittingroom.module.base.MYBaseFragment
import com.squareup.moshi.Moshi
import toast.DialogToast
import preference.PreferenceUtils
import helper.ActivityHelper
import logging.AdLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import sticker.DrawableSticker
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

class OotdFragment : MYBaseFragment<FragmentOotdBinding, OotdViewModel>() {

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override val viewModel by viewModel<OotdViewModel>()


    /**
     * Each click creates a new OotdItemClickListener bound to this fragment and passes it the
     * clicked view twice, along with the item.
     */
    private val closetAdapter:  CommonAdapter<ClosetBean> by lazy {
        object : CommonAdapter<ClosetBean>(
            BR.viewModel,
            diffCallback = ListHelper.getSimpleItemCallback(),
            clickOperator = { v: View, item: ClosetBean, _: Int -> OotdItemClickListener(this@OotdFragment).onItemClick(v, v, item) },
        ) {
            override fun getItemLayoutId(): Int {
                return R.layout.item_closet
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        binding.run {
            viewModel = this@OotdFragment.viewModel
            page = this@OotdFragment
            lifecycleOwner = viewLifecycleOwner
        }
        topBar?.setTitle("")
        binding.closetRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.closetRecycler.adapter = closetAdapter
        viewModel.closetItems.observe(viewLifecycleOwner) {
            // Calling notifyDataSetChanged after submitList forces every shown row to rebind, even
            // when the diff finds no change.
            closetAdapter.submitList(it)
            closetAdapter.notifyDataSetChanged()

            // 将列表转为JSON字符串输出日志
            val json = KoinJavaComponent.get(Moshi::class.java)
                .adapter(List::class.java)
                .toJson(it)
            AdLogger.logger.debug("集合size === 》$json")
        }

        viewModel.primaryId.observe(viewLifecycleOwner) { id ->
            if (id == null) {
                DialogToast.show(this@OotdFragment, "请选择季节")
                return@observe
            }
            viewModel.loadItems()
        }

        viewModel.secondaryId.observe(viewLifecycleOwner) { id ->
            if (id == null) {
                DialogToast.show(this@OotdFragment, "请选择衣服类型")
                return@observe
            }
            viewModel.loadItems()
        }
    }

    override fun onResume() {
        super.onResume()
        ActivityHelper.fitState(requireActivity())
        // Both keys must hold values, because a null result throws NullPointerException at the !!.
        val isLookReward = PreferenceUtils.getParam(this, "IS_LOOK_REWARD")!!
        val isClear = PreferenceUtils.getParam(this, "is_clear")!!

        // VipFragment sets is_clear to true when it is left by back press outside the guide, so
        // the current selection and stickers survive the return.
        if (!isClear) {
            PreferenceUtils.setParam(this, "IS_LOOK_REWARD", false)
            viewModel.primaryLabel.value = "请选择"
            viewModel.secondaryLabel.value = "请选择"
            viewModel.primaryId.value = null
            viewModel.secondaryId.value = null
            viewModel.closetItems.value = null

            // 清空并重置贴纸视图
            binding.stickView.apply {
                stickers.clear()
                currentSticker?.let {
                    it.clear()
                    currentSticker = null
                }
                invalidate()
            }
        }
    }

    /**
     * stickerView显示真实试穿图片
     */
    fun showStickerImage(item: ClosetBean) {
        // The !! throws when url is null. URLs with the content: scheme are resolved through the
        // content resolver; anything else is opened as a file path.
        if (item.url!!.startsWith("content:")) {
            // 将 content:// URI 转换为实际的图片文件路径
            val contentUri = Uri.parse(item.url)
            contentUri.let { uri ->
                val cursor = requireContext().contentResolver.query(uri, null, null, null, null)
                // A null cursor leaves file null, so no sticker is added. A cursor with no rows
                // gives an empty path, and opening it throws FileNotFoundException, which the
                // catch below handles by adding no sticker.
                val file = cursor?.use {
                    if (it.moveToFirst()) {
                        // 获取实际的图片文件路径
                        val columnIndex = it.getColumnIndex("_data")
                        File(it.getString(columnIndex))
                    } else File("")
                }

                file?.let { imgFile ->
                    val log = AdLogger.logger
                    log.debug("路径===》$imgFile")
                    var stickerImage: FileInputStream? = null
                    var bitmapDrawable: BitmapDrawable? = null

                    // Only FileNotFoundException is caught, so other errors from opening or
                    // decoding propagate. The finally block closes the stream either way.
                    try {
                        stickerImage = FileInputStream(imgFile)
                        val bitmap = BitmapFactory.decodeStream(stickerImage)
                        bitmapDrawable = BitmapDrawable(resources, bitmap)
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    } finally {
                        stickerImage?.close()
                    }
                    // A sticker is added only when the drawable was built, so a missing file
                    // leaves the canvas unchanged.
                    bitmapDrawable?.let { binding.stickView.addSticker(DrawableSticker(it)) }

                }
            }

        } else {
            // Same decoding as the content branch, but reading the stored path directly.
            val imgFile = File(item.url)
            imgFile.let {
                var stickerImage: FileInputStream? = null
                var bitmapDrawable: BitmapDrawable? = null

                try {
                    stickerImage = FileInputStream(it)
                    val bitmap = BitmapFactory.decodeStream(stickerImage)
                    bitmapDrawable = BitmapDrawable(resources, bitmap)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } finally {
                    stickerImage?.close()
                }
                bitmapDrawable?.let { binding.stickView.addSticker(DrawableSticker(it)) }

            }
        }
    }
}
