/*
 * Saves one closet item on invoke: it shows the loading overlay and inserts the bean through the
 * closet DAO in the view model's coroutine. On success it toasts and finishes the host activity;
 * on failure it toasts a retry message and logs the stack trace.
 */
package com.galvovia.theaifittingroom.module.home.closet.save

import com.galvovia.theaifittingroom.data.bean.ClosetBean
import com.galvovia.theaifittingroom.data.db.ClosetDataBase
import logging.Logger
import toast.DialogToast

class SaveClickAction(
    private val fragment: SaveFragment,
    private val closetBean: ClosetBean
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.showAboveLoading(null)
        val coroutine = fragment.viewModel.launch {
            ClosetDataBase.getInstance().getClosetDao().insert(
                closetBean
            )
        }
        coroutine.onSuccess {
            DialogToast.show(fragment, "保存成功")
            fragment.activity?.finish()
            // Both callbacks dismiss the overlay opened before the launch, so it is hidden however
            // the insert ends.
            fragment.viewModel.dismissAboveLoading()
        }
        coroutine.onError {
            DialogToast.show(fragment, "保存失败，请重新添加")
            fragment.viewModel.dismissAboveLoading()
            Logger.loge("insertCollect fail: " + it.stackTraceToString())
        }
    }
}
