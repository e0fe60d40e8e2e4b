/*
 * Holds the two filter selections and the matching closet list. The select handlers write each
 * label and id, and loadItems reads both ids to query the database.
 */
package com.galvovia.theaifittingroom.module.ootd

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.galvovia.theaifittingroom.data.bean.ClosetBean
import com.galvovia.theaifittingroom.data.db.ClosetDataBase
import com.galvovia.theaifittingroom.module.base.MYBaseViewModel

/**
 * OOTD 页面 ViewModel
 *
 * 管理两个筛选条件的选择状态，以及衣物列表数据。
 */
class OotdViewModel(app: Application) : MYBaseViewModel(app) {

    /** 第一个筛选条件的标签 */
    val primaryLabel = MutableLiveData("请选择")
    /** 第一个筛选条件的 ID（列表下标 + 1） */
    val primaryId = MutableLiveData<Int?>()

    /** 第二个筛选条件的标签 */
    val secondaryLabel = MutableLiveData("请选择")
    /** 第二个筛选条件的 ID（列表下标 + 1） */
    val secondaryId = MutableLiveData<Int?>()

    /** 按当前筛选条件加载的衣物列表 */
    val closetItems = MutableLiveData<List<ClosetBean>>()

    /**
     * 按当前两个筛选条件的 ID 从数据库查询衣物列表，成功后写入 [closetItems]。
     */
    fun loadItems() {
        // The ids are read when the query runs; a filter that was never selected passes null to
        // findFiltered.
        val coroutine = launch {
            ClosetDataBase.getInstance().getClosetDao()
                .findFiltered(primaryId.value, secondaryId.value)
        }
        // postValue works from any thread, so the result can be delivered straight from the
        // coroutine.
        coroutine.onSuccess { items ->
            closetItems.postValue(items)
        }
        // 查询失败时不做处理
        coroutine.onError { }
    }
}
