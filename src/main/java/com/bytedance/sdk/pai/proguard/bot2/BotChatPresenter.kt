/*
 * Drives a bot chat screen: it keeps the ordered list of rows shown by the view, loads stored
 * history or the bot's greeting, sends user messages through an optional unlock step, and streams
 * the bot's reply back into that list. The view registers through attachView and gets row-level
 * notifications, so attachView must come before init for the loading and result calls to reach it.
 * A send runs sendText, checkUnlockAndSend, checkMediaAccess, then sendChatMessage; the streamed
 * callbacks add, grow or remove rows and save the conversation id per bot so history loads again
 * on the next init. Image uploads run separately and leave file ids that the next sent message
 * uses up.
 */
package com.bytedance.sdk.pai.proguard.bot2

import android.app.Activity
import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.Toast
import com.bytedance.sdk.commonsdk.api.utils.SimpleSPUtils
import com.bytedance.sdk.pai.IPAIService
import com.bytedance.sdk.pai.interfaces.IPAIBotChatListener
import com.bytedance.sdk.pai.interfaces.IPAIBotToolListener
import com.bytedance.sdk.pai.interfaces.IPAIToolCallback
import com.bytedance.sdk.pai.interfaces.PAIBotChatBizType
import com.bytedance.sdk.pai.interfaces.UnlockCallback
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIOthers
import com.bytedance.sdk.pai.model.PAIUnlockModel
import com.bytedance.sdk.pai.model.bot.BotChatDetail
import com.bytedance.sdk.pai.model.bot.BotChatStatus
import com.bytedance.sdk.pai.model.bot.BotMessageList
import com.bytedance.sdk.pai.model.bot.BotMessageListRequest
import com.bytedance.sdk.pai.model.bot.BotMessageStatus
import com.bytedance.sdk.pai.model.bot.IPAIBotChatCallback
import com.bytedance.sdk.pai.model.bot.MessageObjectString
import com.bytedance.sdk.pai.model.bot.PAIBotChatConfig
import com.bytedance.sdk.pai.model.bot.PAIBotContentType
import com.bytedance.sdk.pai.model.bot.PAIBotFile
import com.bytedance.sdk.pai.model.bot.PAIBotInfo
import com.bytedance.sdk.pai.model.bot.PAIBotMessage
import com.bytedance.sdk.pai.model.bot.PAIBotMessageType
import com.bytedance.sdk.pai.model.bot.PAIBotRole
import com.bytedance.sdk.pai.model.bot.PAIBotSubmitToolOutputsConfig
import com.bytedance.sdk.pai.model.bot.ToolOutput
import com.bytedance.sdk.pai.proguard.message.BotAvatarItem
import com.bytedance.sdk.pai.proguard.message.BotMessage
import com.bytedance.sdk.pai.proguard.message.BotMessageItem
import com.bytedance.sdk.pai.proguard.message.LoadingItem
import com.bytedance.sdk.pai.proguard.bot.BotApi
import com.bytedance.sdk.pai.proguard.bot.EventTracker
import com.bytedance.sdk.pai.utils.FileUploadUtils
import com.bytedance.sdk.pai.utils.JSON
import java.io.ByteArrayOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import org.json.JSONObject

/**
 * Holds the chat state for one bot; chatListener receives enter, back, unlock and usage events,
 * and toolListener is asked for tool outputs when the bot requires an action.
 */
class BotChatPresenter(val botId: String, val chatListener: IPAIBotChatListener?, private val toolListener: IPAIBotToolListener?) {

    /**
     * Every view call goes through the safe-call operator, so after onDestroy clears this, late
     * network callbacks update state but notify nothing.
     */
    private var chatView: BotChatCallback? = null;
    /**
     * Set while a streamed reply reports IN_PROGRESS; a new send first cancels this chat, and a
     * COMPLETED status only reports usage when its chatId matches this one.
     */
    private var chatDetail: BotChatDetail? = null;

    /**
     * True while a history page is being fetched; canLoadMore uses it to block overlapping page
     * requests.
     */
    private var loading: Boolean = false;
    private var viewCreatedTime: Long = 0
    private var userMsgCount: Int = 0

    /**
     * Rows in display order; the view is notified by index, so every add or remove must be paired
     * with the matching view callback.
     */
    private val messages = CopyOnWriteArrayList<BotMessage>()
    /**
     * Stores the last conversation id under the bot id as key, so a later presenter for the same
     * bot can resume that conversation.
     */
    private val spUtils = SimpleSPUtils.getInstance("PAI_BOT_CHAT")
    /**
     * Empty means no stored conversation, which makes loadHistory a no-op and makes init show the
     * greeting instead.
     */
    private var conversationId: String = ""
    private var hasMore: Boolean = true
    /**
     * Paging cursor sent as afterId; it starts at "0" and is replaced by each page's lastId.
     */
    private var lastMsgId: String = "0"
    private val createTime = System.currentTimeMillis()

    /**
     * Upload ids whose request is still in flight; cancelUpload removes an id here so a late
     * success result is discarded.
     */
    private val pendingUploadIds = LinkedBlockingQueue<Long>()
    /**
     * Insertion order is kept, so images are attached to the next message in the order their
     * uploads finished.
     */
    private val uploadedFileIds = LinkedHashMap<Long, String>()

    interface SendCallback {
        fun onSuccess()

        fun onFailure()
    }

    /**
     * Removes every suggested-question row; the list iterator works on a snapshot, so removing
     * rows inside the loop does not disturb it, and pos is read just before each removal so the
     * view gets the current index.
     */
    private fun removeFollowUps() {
        messages.forEachIndexed { _, msgVM ->
            if (msgVM is BotMessageItem && msgVM.message.type == PAIBotMessageType.FOLLOW_UP) {
                val pos = messages.indexOf(msgVM)
                messages.remove(msgVM)
                chatView?.onMessageRemoved(pos)
            }
        }
    }

    /**
     * Reloads with onlyMessages set, so only the page insertion is reported and no loading or
     * page-show events fire.
     */
    fun refreshHistory() {
        loadHistory(true)
    }

    /**
     * The time saved here is the base for the "msg_show" duration reported once rows are first
     * shown.
     */
    fun onViewCreated() {
        viewCreatedTime = System.currentTimeMillis()
        EventTracker.reportBotChatPageShow(
            botId, "view_created", (viewCreatedTime - createTime), null
        )
        chatListener?.onEnter()
    }

    fun onBackClick() {
        chatListener?.onBackBtnClick()
    }

    /**
     * Lets the screen check whether any image is still uploading before it allows a send.
     */
    fun hasPendingUploads(): Boolean {
        return pendingUploadIds.isNotEmpty()
    }

    /**
     * Linear scan over message rows; a null id only counts as already present if some row also has
     * a null id.
     */
    private fun isNewMessageId(newMessageId: String?): Boolean {
        for (i in 0 until messages.size) {
            val msgVM = messages[i]
            if (msgVM is BotMessageItem) {
                if (msgVM.message.id == newMessageId) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Returns -1 for a null id or when no message row has that id.
     */
    private fun indexOfMessageId(messageId: String?): Int {
        messageId?.let {
            for (i in 0 until messages.size) {
                val msgVM = messages[i]
                if (msgVM is BotMessageItem) {
                    if (msgVM.message.id == it) {
                        return i
                    }
                }
            }
        }
        return -1
    }

    /**
     * Uses up all finished uploads: with uploads 5 -> "f1" and 7 -> "f2" and content "hi", it
     * builds [image f1, image f2, text hi] and clears the map so the next message carries no
     * images.
     */
    private fun buildUserMessage(content: String): PAIBotMessage {
        if (uploadedFileIds.isEmpty()) {
            return PAIBotMessage.buildUserQuestionText(content)
        }

        val objects = uploadedFileIds.values.map {
            MessageObjectString.buildImageByID(it)
        }.toMutableList()
        uploadedFileIds.clear()
        objects.add(MessageObjectString.buildText(content))
        return PAIBotMessage.buildUserQuestionObjects(objects)
    }

    /**
     * loadHistory returns at once when no conversation is stored; in that case the bot-info
     * callback fills the greeting rows, otherwise the history callback shows the rows and hides
     * the loading state.
     */
    fun init() {
        chatView?.showLoading()
        conversationId = spUtils.getString(botId)
        loadHistory(false)

        fetchBotInfo(botId, object : IPAIService.IPAICallback<PAIBotInfo> {
            override fun onSuccess(data: PAIBotInfo?, others: PAIOthers?) {
                if (data != null) {
                    // Only a brand-new conversation gets the avatar, prologue and suggested
                    // questions; hasMore is cleared because there is no server history to page.
                    if (conversationId.isEmpty()) {
                        hasMore = false

                        if (data.iconUrl != null) {
                            messages.add(BotAvatarItem(data.iconUrl))
                        }

                        data.onboardingInfo?.let { info ->
                            if (info.prologue != null) {
                                messages.add(
                                    BotMessageItem(
                                        PAIBotMessage.buildAssistantAnswer(
                                            info.prologue
                                        )
                                    )
                                )
                            }

                            // Each suggested question becomes a FOLLOW_UP row; tapping it sends
                            // its text, and removeFollowUps drops all of them on the next send.
                            info.suggestedQuestions?.let { suggestedQuestions ->
                                suggestedQuestions.forEach {
                                    messages.add(
                                        BotMessageItem(
                                            PAIBotMessage.Builder()
                                                .role(PAIBotRole.ASSISTANT)
                                                .type(PAIBotMessageType.FOLLOW_UP)
                                                .contentType(PAIBotContentType.TEXT)
                                                .content(it)
                                                .build()
                                        )
                                    )
                                }
                            }
                        }

                        chatView?.onMessages(messages)

                        chatView?.hideLoading()
                        EventTracker.reportBotChatPageShow(
                            botId,
                            "msg_show",
                            System.currentTimeMillis() - viewCreatedTime,
                            JSON.build().apply {
                                JSON.putInt(this, "msg_count", 0)
                                JSON.putLong(
                                    this,
                                    "total_duration",
                                    System.currentTimeMillis() - createTime
                                )
                            })
                        EventTracker.reportBotChatPageEvent(
                            botId, "page_show", null
                        )
                    }
                    // Name and icon go to the view whether or not a stored conversation exists.
                    chatView?.onBotInfo(data.iconUrl, data.name)
                }

            }

            override fun onError(error: PAIError?) {
                chatView?.showError()
                chatView?.hideLoading()
            }
        })
    }

    /**
     * Paging is allowed only while the server reported more and no page request is running.
     */
    fun canLoadMore(): Boolean {
        return hasMore && !loading
    }

    /**
     * If a chat is being tracked, it is cancelled and the callback is handed to that request;
     * otherwise the callback succeeds at once with no data.
     */
    private fun fetchChatDetail(callback: IPAIService.IPAICallback<BotChatDetail>) {
        chatDetail?.let {
            BotApi.cancelChat(it.conversationId, it.chatId, callback)
            return
        }
        callback.onSuccess(null, null)
    }

    /**
     * Any earlier in-progress chat is cancelled first, and the message is sent only if that step
     * succeeds; a failure marks the user message failed.
     */
    private fun checkMediaAccess(
        unlockModel: PAIUnlockModel,
        message: PAIBotMessage,
        callback: SendCallback
    ) {
        EventTracker.reportBotChatPageEvent(
            botId, "media_access", null
        )
        fetchChatDetail(object : IPAIService.IPAICallback<BotChatDetail> {
            override fun onSuccess(data: BotChatDetail?, others: PAIOthers?) {
                sendChatMessage(message, unlockModel, callback)
            }

            override fun onError(error: PAIError?) {
                callback.onFailure()
            }

        })
    }

    /**
     * Without a listener, or when isBlock returns false, the message goes out with a free unlock
     * model; when blocked, the listener's unlock flow decides and its confirmed model replaces the
     * free one.
     */
    private fun checkUnlockAndSend(message: PAIBotMessage, callback: SendCallback) {
        val unlockModel = PAIUnlockModel.Builder("free").mediaConsumeId("").build()
        chatListener?.let {
            val bizType = PAIBotChatBizType.BIZ_TYPE_MESSAGE
            val block = it.isBlock(bizType, message)
            if (block) {
                chatListener.unlockFlowStart(bizType, object : UnlockCallback {
                    override fun onConfirm(confirm: Boolean, unlockModel: PAIUnlockModel?) {
                        if (confirm) {
                            // The model passed with a true confirm is expected to be non-null.
                            checkMediaAccess(unlockModel!!, message, callback)
                        } else {
                            callback.onFailure()
                        }
                    }
                })
                return
            }
        }
        checkMediaAccess(unlockModel, message, callback)
    }

    private fun sendChatMessage(
        message: PAIBotMessage,
        unlockModel: PAIUnlockModel,
        callback: SendCallback
    ) {
        // Asks for a streamed reply for this single message in the current conversation; an empty
        // conversationId leaves the server to start a new one.
        val chatConfig = PAIBotChatConfig.Builder().botId(botId)
            .conversationId(conversationId)
            .stream(true)
            .autoSaveHistory(true)
            .messages(listOf(message))
            .build()
        // Captured at stream start so the usage callback on completion can carry the same extras.
        var chatOthers: PAIOthers? = null
        startChat(unlockModel, chatConfig, object : IPAIBotChatCallback {
            // Per-send state: messageReceived makes "bot_response" report once per reply, and the
            // loading row is shown and hidden by identity.
            private var messageReceived = false
            private val loadingItem = LoadingItem()

            // When no tool call is of type "reply_message", the tool listener gets the chat detail
            // plus a callback whose outputs are submitted with the same handler, so the continued
            // stream keeps updating this reply's rows.
            private fun handleRequiredAction(
                chatDetail: BotChatDetail,
                config: PAIBotSubmitToolOutputsConfig,
                callback: IPAIBotChatCallback
            ) {
                val requiredAction = chatDetail.requiredAction
                val submitToolOutputs = requiredAction.submitToolOutputs
                var isReply = false
                submitToolOutputs.toolCalls.forEach {
                    if (it.type == "reply_message") {
                        isReply = true
                    }
                }
                if (!isReply) {
                    toolListener?.onRequiresAction(
                        chatDetail,
                        object : IPAIToolCallback {
                            override fun toolOutputs(toolOutputs: List<ToolOutput>) {
                                this@BotChatPresenter.submitToolOutputs(toolOutputs, config, callback)
                            }
                        })
                }
            }

            // Showing appends to the end; hiding removes only when the row is still present, so
            // the several hide calls made per reply are harmless.
            private fun updateMessageVisibility(item: BotMessage, visible: Boolean) {
                if (visible) {
                    messages.add(item)
                    chatView?.onMessageAdded(messages.size)
                } else {
                    val index = messages.indexOf(item)
                    if (index != -1) {
                        messages.remove(item)
                        chatView?.onMessageRemoved(index)
                    }
                }
            }

            override fun onStart(others: PAIOthers?) {
                chatOthers = others
                // Success here means the stream started, not that the reply finished; it clears
                // the sending state on the user row.
                callback.onSuccess()
                updateMessageVisibility(loadingItem, true)
            }

            override fun onMessage(chatDetail: BotChatDetail?, message: PAIBotMessage?) {
                chatDetail?.let { detail ->
                    when (detail.status) {
                        BotChatStatus.IN_PROGRESS -> {
                            this@BotChatPresenter.chatDetail = detail
                        }

                        BotChatStatus.REQUIRES_ACTION -> {
                            val submitToolOutputsConfig =
                                PAIBotSubmitToolOutputsConfig.Builder()
                                    .conversationId(detail.conversationId)
                                    .chatId(detail.chatId)
                                    .stream(true)
                                    .build()
                            handleRequiredAction(detail, submitToolOutputsConfig, this)
                        }

                        BotChatStatus.COMPLETED -> {
                            // Usage is reported only for the chat still tracked from its
                            // IN_PROGRESS update.
                            if (this@BotChatPresenter.chatDetail?.chatId == detail.chatId) {
                                chatListener?.onChatResponse(detail.usage, chatOthers)
                            }
                        }

                        else -> {
                            // no op
                        }
                    }
                }


                message?.let { botMessage ->
                    if (!messageReceived) {
                        EventTracker.reportBotChatPageEvent(
                            botId, "bot_response", null
                        )
                        messageReceived = true
                    }
                    when (botMessage.type) {
                        // Each verbose message becomes its own row rather than being merged by id.
                        PAIBotMessageType.VERBOSE -> {
                            messages.add(BotMessageItem(botMessage))
                            chatView?.onMessageAdded(messages.size)
                        }

                        PAIBotMessageType.ANSWER -> {
                            when (botMessage.status) {
                                // Only DELTA answers are shown; other statuses of the same answer
                                // are ignored.
                                BotMessageStatus.DELTA -> {
                                    updateMessageVisibility(loadingItem, false)

                                    val newMessageId = botMessage.id
                                    // The first delta of an id saves the conversation id for this
                                    // bot and adds a row; later deltas append text, so "Hel" then
                                    // "lo" for id m1 leave one row reading "Hello".
                                    if (isNewMessageId(newMessageId)) {
                                        conversationId = botMessage.conversationId
                                        spUtils.put(botId, conversationId)

                                        messages.add(BotMessageItem(botMessage))
                                        chatView?.onMessageAdded(messages.size)
                                    } else {
                                        val index = indexOfMessageId(botMessage.id)
                                        val msgVM = messages[index] as BotMessageItem
                                        msgVM.message.appendContent(botMessage.content)
                                        chatView?.onMessageChanged(messages.size - 1)
                                    }
                                }

                                else -> {
                                    // no op
                                }
                            }
                        }

                        else -> {
                            // no op
                        }
                    }
                }
            }

            // Reply finished: the tracked chat is reset so the next send has nothing to cancel,
            // and the loading row is removed if no answer delta removed it already.
            override fun onEnd() {
                chatDetail = null
                updateMessageVisibility(loadingItem, false)
            }

            // Besides the reset, the user row is marked failed, which gives it a retry listener.
            override fun onError(error: PAIError?) {
                chatDetail = null
                callback.onFailure()
                updateMessageVisibility(loadingItem, false)
            }

        })
    }

    /**
     * Also used for tool outputs, with the same stream callback so the bot's follow-up reply flows
     * into the same handler.
     */
    private fun submitToolOutputs(
        toolOutputs: List<ToolOutput>,
        config: PAIBotSubmitToolOutputsConfig,
        callback: IPAIBotChatCallback
    ) {
        BotApi.submitToolOutputs(toolOutputs, config, callback)
    }

    private fun startChat(
        unlockModel: PAIUnlockModel,
        chatConfig: PAIBotChatConfig,
        callback: IPAIBotChatCallback
    ) {
        BotApi.streamUnlockChat(unlockModel, chatConfig, callback)
    }

    private fun fetchBotInfo(id: String, callback: IPAIService.IPAICallback<PAIBotInfo>) {
        BotApi.getBotInfo(id, callback)
    }

    /**
     * With onlyMessages the page is reported as inserted at the top; without it the whole list is
     * pushed and first-show events are reported.
     */
    private fun loadHistory(onlyMessages: Boolean) {
        if (conversationId.isEmpty()) {
            return
        }
        loading = true
        // Requests up to 20 messages after the saved cursor; the reply updates both the cursor and
        // hasMore.
        BotApi.getMessageList(
            BotMessageListRequest.Builder()
                .conversationId(conversationId)
                .afterId(lastMsgId).limit(20).build(),
            object : IPAIService.IPAICallback<BotMessageList> {
                override fun onSuccess(data: BotMessageList?, others: PAIOthers?) {
                    data?.let {
                        hasMore = data.isHasMore
                        lastMsgId = data.lastId
                        // Each message is inserted at index 0, so the list ends up in the reverse
                        // of the order returned; history pages are prepended ahead of everything
                        // already shown, and onMessagesInserted reports how many rows were added
                        // at the top.
                        data.messageList.forEach { message ->
                            messages.add(0, BotMessageItem(message))
                        }
                        if (onlyMessages) {
                            chatView?.onMessagesInserted(0, data.messageList.size)
                        } else {
                            chatView?.onMessages(messages)
                            chatView?.hideLoading()
                            EventTracker.reportBotChatPageShow(
                                botId, "msg_show", System.currentTimeMillis() - viewCreatedTime,
                                JSON.build().apply {
                                    JSON.putInt(this, "msg_count", data.messageList.size)
                                    JSON.putLong(
                                        this,
                                        "total_duration",
                                        System.currentTimeMillis() - createTime
                                    )
                                })
                            EventTracker.reportBotChatPageEvent(
                                botId, "page_show", null
                            )
                        }
                    }
                    // Runs even when data is null, so paging is not left blocked.
                    loading = false
                }

                override fun onError(error: PAIError?) {
                    chatView?.showError()
                    chatView?.hideLoading()
                    loading = false
                }

            })
    }

    /**
     * Only FOLLOW_UP rows react to a tap, sending their text as a new user message; rows with a
     * null type are ignored.
     */
    fun onMessageItemClick(msgVM: BotMessage) {
        if (msgVM is BotMessageItem) {
            val type = msgVM.message.type ?: return
            when (type) {
                PAIBotMessageType.FOLLOW_UP -> sendText(msgVM.message.content)
                else -> {}
            }
        }
    }

    /**
     * Reads the whole image into memory in 1024-byte chunks and sends it Base64-encoded; if the
     * stream cannot be opened, nothing happens and onResult is never called.
     */
    fun uploadImage(
        activity: Activity, uri: Uri, uploadId: Long,
        onResult: (Boolean) -> Unit
    ) {
        activity.contentResolver?.openInputStream(uri)?.let { inputStream ->
            val outputStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var length: Int
            inputStream.use {
                while (inputStream.read(buffer).also { length = it } != -1) {
                    outputStream.write(buffer, 0, length)
                }
            }
            val imageInput = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)

            // Marked pending before the request so cancelUpload during the request can prevent the
            // result from being kept.
            pendingUploadIds.add(uploadId)
            // The current time in milliseconds is used as the upload's file name.
            BotApi.uploadFile(
                imageInput,
                System.currentTimeMillis().toString(),
                object : IPAIService.IPAICallback<PAIBotFile> {
                    override fun onSuccess(data: PAIBotFile?, others: PAIOthers?) {
                        // A cancelled upload is still reported as success to onResult, but its
                        // file id is not kept for the next message.
                        if (pendingUploadIds.contains(uploadId)) {
                            pendingUploadIds.remove(uploadId)
                            if (data != null) {
                                uploadedFileIds[uploadId] = data.id
                                FileUploadUtils.saveFileUri(data.id, uri.toString())
                            }
                        }
                        onResult(true)
                        // The reported size is the byte length of the Base64 text, not of the raw
                        // image.
                        EventTracker.reportBotFileUpload(botId, JSONObject().apply {
                            put("file_name", uploadId)
                            put("file_id", data?.id ?: "")
                            put("result", 1)
                            put(
                                "size",
                                imageInput.toByteArray().size
                            )
                        })
                    }

                    // Clears the pending mark, reports failure to the caller, and shows a short
                    // failure toast.
                    override fun onError(error: PAIError?) {
                        // 上传错误
                        pendingUploadIds.remove(uploadId)
                        onResult(false)
                        Toast.makeText(activity, "图片上传失败", Toast.LENGTH_SHORT).show()
                        EventTracker.reportBotFileUpload(botId, JSONObject().apply {
                            put("file_name", uploadId)
                            put("result", 2)
                            put(
                                "size",
                                imageInput.toByteArray().size
                            )
                            put("err_msg", error?.msg)
                        })
                    }
                })
        }

    }

    /**
     * Removes the id from both collections, so it works before or after the upload finishes; a
     * finished image is dropped from the next message.
     */
    fun cancelUpload(uploadId: Long) {
        pendingUploadIds.remove(uploadId)
        uploadedFileIds.remove(uploadId)
    }

    fun attachView(view: BotChatCallback) {
        this.chatView = view
    }

    /**
     * Reports how many messages the user sent during this screen's life.
     */
    fun onDestroy() {
        chatView = null
        EventTracker.reportBotChatPageEvent(
            botId, "on_end", JSON.build().apply {
                JSON.putInt(this, "user_cnt", userMsgCount)
            })
    }

    fun sendText(content: String) {
        // The post-increment makes "user_send" fire only on the first send.
        if (userMsgCount++ == 0) {
            EventTracker.reportBotChatPageEvent(botId, "user_send", null)
        }

        // Built before the follow-ups are removed and uses up any uploaded images; the row starts
        // in the sending state until the stream starts or fails.
        val message = buildUserMessage(content)
        removeFollowUps()
        val userMsgItem = BotMessageItem(message)
        userMsgItem.setSending(true)
        messages.add(userMsgItem)
        val callback = MessageSendCallback(userMsgItem, message)
        chatView?.onMessageAdded(messages.size)
        checkUnlockAndSend(message, callback)
    }

    /**
     * Links the result of one send to its row; onSuccess and onFailure find the row's current
     * index because rows may have moved since it was added.
     */
    inner class MessageSendCallback constructor(
        private val item: BotMessageItem,
        private val message: PAIBotMessage
    ) : SendCallback {

        override fun onSuccess() {
            item.setSending(false)
            item.setFailed(false)
            chatView?.onMessageChanged(messages.indexOf(item))
        }

        override fun onFailure() {
            item.setSending(false)
            item.setFailed(true)
            // A new retry listener is set on each failure; it resends the same built message, so
            // images attached at first are kept.
            item.setRetryListener(RetryClickListener())
            chatView?.onMessageChanged(messages.indexOf(item))
        }

        private inner class RetryClickListener : View.OnClickListener {
            /**
             * The retry goes through the unlock check again, and reuses this callback so a second
             * failure shows retry again.
             */
            override fun onClick(v: View?) {
                item.setSending(true)
                item.setFailed(false)
                chatView?.onMessageChanged(messages.indexOf(item))
                checkUnlockAndSend(message, callback = this@MessageSendCallback)
            }

        }
    }
}
