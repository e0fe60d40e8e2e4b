/*
 * Runs a bot chat screen with a message list, a horizontal strip of picked images, a text input
 * with an attachment drawer, and loading, error and header views. A BotChatPresenter built in
 * onAttach holds the bot id and listeners and gets this fragment as its view through attachView.
 * From then on it pushes state back through the BotChatCallback overrides. User actions go the
 * other way: send, retry, back, scrolling to the top, and picking or removing images are all
 * forwarded to the presenter. createWidget must configure the fragment before it is attached, and
 * onViewCreated binds every view before it starts the presenter.
 */
package com.bytedance.sdk.pai.proguard.bot2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.bytedance.sdk.pai.IPAIWidget
import com.bytedance.sdk.pai.interfaces.IPAIBotChatListener
import com.bytedance.sdk.pai.interfaces.IPAIBotToolListener
import com.bytedance.sdk.pai.model.PAIWidgetBotChatParams
import com.bytedance.sdk.pai.paisdk_core.R
import com.bytedance.sdk.pai.proguard.adapter.ImageAdapter
import com.bytedance.sdk.pai.proguard.adapter.MessageAdapter
import com.bytedance.sdk.pai.proguard.adapter.MessageListener
import com.bytedance.sdk.pai.proguard.message.BotMessage
import com.bytedance.sdk.pai.proguard.bot.EventTracker
import com.bytedance.sdk.pai.proguard.base.BaseWidgetFragment
import com.bytedance.sdk.pai.utils.LogUtil

/**
 * Several callbacks wrap their work in runOnUiThread, so the presenter can call them from any
 * thread. onMessages and onBotInfo touch views directly and need the caller to already be on the
 * UI thread.
 */
class BotChatFragment : BaseWidgetFragment(), BotChatCallback {

    private var messageList: RecyclerView? = null
    private var messageAdapter: MessageAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var imageList: RecyclerView? = null
    private var imageAdapter: ImageAdapter? = null
    private var splitLineView: View? = null
    private var sendView: View? = null
    private var openDrawerView: View? = null
    private var closeDrawerView: View? = null
    private var chooseImageView: View? = null
    private var drawerImageView: View? = null
    private var drawerView: View? = null
    private var inputView: EditText? = null
    private var loadingView: View? = null
    private var errorView: View? = null
    private var retryButton: Button? = null
    private var avatarView: ImageView? = null
    private var titleView: TextView? = null
    private var backView: ImageView? = null
    private var presenter: BotChatPresenter? = null
    private var chatListener: IPAIBotChatListener? = null
    private var toolListener: IPAIBotToolListener? = null
    /**
     * Tags the gallery request so that onActivityResult only handles results coming back from
     * openGallery.
     */
    private val REQUEST_CODE_IMAGE = 1
    /**
     * Stays empty until setBotId runs from createWidget; both the presenter and the message
     * adapter read it once.
     */
    private var botId: String = ""
    /**
     * Holds the last key handed to a picked image, which keeps keys strictly increasing even when
     * several images arrive within one millisecond.
     */
    private var lastImageKey = 0L

    override fun showLoading() {
        loadingView?.visibility = View.VISIBLE
    }

    override fun showError() {
        errorView?.visibility = View.VISIBLE
    }

    private fun bindErrorView(view: View) {
        errorView = view.findViewById(R.id.cl_error)
        retryButton = view.findViewById(R.id.btn_retry)
        // Retry hides the error panel and runs presenter.init again, the same call onViewCreated
        // makes on first display.
        retryButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                errorView?.visibility = View.GONE
                presenter?.init()
            }
        })
    }

    private fun bindInputViews(view: View) {
        inputView = view.findViewById(R.id.et_input)
        openDrawerView = view.findViewById(R.id.iv_open_drawer)
        closeDrawerView = view.findViewById(R.id.iv_close_drawer)
        chooseImageView = view.findViewById(R.id.iv_img_choose)
        drawerImageView = view.findViewById(R.id.iv_drawer_image)
        drawerView = view.findViewById(R.id.ll_drawer)
        splitLineView = view.findViewById(R.id.iv_split_line)
        sendView = view.findViewById(R.id.iv_send_msg)
        inputView?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Reads the field's own text rather than s; the result is the same, because the
                // watcher belongs to this field.
                inputView?.text?.let { text ->
                    if (text.isNotEmpty()) {
                        // Any typed text swaps the drawer toggle for the send button, so sending
                        // and opening the drawer never show at the same time.
                        openDrawerView?.visibility = View.GONE
                        sendView?.visibility = View.VISIBLE
                    } else {
                        sendView?.visibility = View.GONE
                        // With empty input the drawer toggle comes back only while no picture is
                        // picked, matching updateViewState.
                        if (imageAdapter?.hasNoImages() == true) {
                            openDrawerView?.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        inputView?.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                // Gaining focus hides the choose-image button and folds an open drawer back into
                // its open toggle, which leaves room for typing.
                if (hasFocus) {
                    chooseImageView?.visibility = View.GONE
                    if (closeDrawerView?.visibility == View.VISIBLE) {
                        closeDrawerView?.visibility = View.GONE
                        drawerView?.visibility = View.GONE
                        openDrawerView?.visibility = View.VISIBLE
                    }
                } else {
                    // Losing focus brings the choose-image button back only when the input is
                    // empty and no image is picked; otherwise the text or the strip keeps it
                    // hidden.
                    if (inputView?.text?.length == 0 && imageAdapter?.hasNoImages() == true) {
                        chooseImageView?.visibility = View.VISIBLE
                    }
                }
            }
        })
        sendView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // While any upload is still pending, the send is refused with a toast, and the
                // early return also keeps the typed text in the field.
                if (presenter?.hasPendingUploads() == true) {
                    //disable send action
                    Toast.makeText(activity, "图片上传中，请稍后再试", Toast.LENGTH_SHORT).show()
                    return
                } else {
                    presenter?.let {
                        // After the text is handed to the presenter, the strip is emptied and
                        // updateViewState runs, which hides the strip and may show the drawer
                        // toggle again.
                        it.sendText(inputView?.text.toString())
                        imageAdapter?.clearImages()
                        updateViewState()
                    }
                }
                // Clearing the field fires afterTextChanged with empty text, which hides the send
                // button and, when no image is picked, shows the drawer toggle.
                inputView?.text?.clear()
            }
        })
        chooseImageView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                openGallery()
            }
        })
        drawerImageView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                openGallery()
            }
        })
        // Dropping focus here also runs the focus listener with hasFocus false, so with empty
        // input and no picks the choose-image button shows beside the open drawer.
        openDrawerView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                openDrawerView?.visibility = View.GONE
                closeDrawerView?.visibility = View.VISIBLE
                drawerView?.visibility = View.VISIBLE
                inputView?.clearFocus()
                hideKeyboard()
            }
        })
        // Closing mirrors opening: the toggles swap back, the drawer hides, and the keyboard stays
        // down.
        closeDrawerView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                closeDrawerView?.visibility = View.GONE
                openDrawerView?.visibility = View.VISIBLE
                drawerView?.visibility = View.GONE
                inputView?.clearFocus()
                hideKeyboard()
            }
        })
    }

    private fun initMessageList(view: View) {
        messageList = view.findViewById(R.id.rv_msg)
        // Keeps up to 40 off-screen item views cached so that scrolling back does not rebind them.
        messageList?.setItemViewCacheSize(40)
        // The adapter captures botId at view creation; it is set once in createWidget and is
        // the empty string if the fragment was made any other way.
        messageAdapter = MessageAdapter(botId)
        layoutManager = LinearLayoutManager(activity)
        messageList?.setAdapter(messageAdapter)
        messageAdapter?.setMessageListener(object : MessageListener {
            override fun onMessageItemClick(msg: BotMessage) {
                presenter?.onMessageItemClick(msg)
            }
        })
        // The presenter already exists here because onAttach runs before onViewCreated, so the
        // adapter gets the presenter's chat listener.
        messageAdapter?.setChatListener(presenter?.chatListener)
        messageList?.setLayoutManager(layoutManager)
        messageList?.addItemDecoration(DividerDecoration())
        messageList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val currentPosition = layoutManager!!.findFirstVisibleItemPosition()
                if (presenter != null && currentPosition == 0 && presenter!!.canLoadMore()) {
                    presenter!!.refreshHistory()
                }
            }
        })
    }

    private fun initImageList(view: View) {
        imageList = view.findViewById(R.id.rv_img)
        imageAdapter = ImageAdapter()
        imageList?.setAdapter(imageAdapter)
        imageList?.setLayoutManager(LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false))
        imageList?.setItemViewCacheSize(40)
        imageAdapter?.setOnAddClickListener {
            openGallery()
        }
        // The removed entry's timestamp is the same key handleImageUri gave it, so the matching
        // upload is cancelled before the toggles are recomputed.
        imageAdapter?.setOnRemoveListener { timestamp ->
            presenter?.cancelUpload(timestamp)
            updateViewState()
        }
    }

    private fun getLayoutId(): Int {
        return R.layout.fragment_bot_chat
    }

    private fun openGallery() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // Asks for any image through a chooser and allows multiple selection. The picks come back
        // in onActivityResult, either as clipData for several items or as data for one.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        val pickIntent = Intent.createChooser(intent, "选择图片")
        startActivityForResult(pickIntent, REQUEST_CODE_IMAGE, null)
        LogUtil.log("PAIBotChatFragment", "openGallery choose image")
    }

    private fun hideKeyboard() {
        // With no activity the cast gives null, and the keyboard is left as it is.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(inputView?.windowToken, 0)
    }

    private fun updateViewState() {
        // An empty strip hides the strip and its divider, and the drawer toggle comes back only
        // when the input is empty and the drawer is closed. A non-empty strip shows both and hides
        // every drawer entry point, folding an open drawer shut. A null adapter changes nothing.
        if (imageAdapter?.hasNoImages() == true) {
            imageList?.visibility = View.GONE
            splitLineView?.visibility = View.GONE
            if (inputView?.text?.length == 0) {
                if (closeDrawerView?.visibility == View.GONE) {
                    openDrawerView?.visibility = View.VISIBLE
                }
            }
        } else if (imageAdapter != null) {
            imageList?.visibility = View.VISIBLE
            splitLineView?.visibility = View.VISIBLE
            chooseImageView?.visibility = View.GONE
            openDrawerView?.visibility = View.GONE

            if (closeDrawerView?.visibility == View.VISIBLE) {
                closeDrawerView?.visibility = View.GONE
                drawerView?.visibility = View.GONE
            }
        }
    }

    private fun isImageUri(uri: Uri): Boolean {
        val contentResolver = requireActivity().contentResolver
        // The resolver can return null when it cannot tell the type; that case counts as not an
        // image.
        val mimeType = contentResolver.getType(uri)
        return mimeType?.startsWith("image/") == true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All views are bound before presenter.onViewCreated and init run, because init can at
        // once call showLoading, showError or onMessages, which use those fields.
        initMessageList(view)
        initImageList(view)
        bindInputViews(view)
        bindErrorView(view)
        bindHeaderViews(view)
        loadingView = view.findViewById(R.id.cl_loading)
        presenter?.onViewCreated()
        presenter?.init()
    }

    override fun onMessageChanged(position: Int) {
        requireActivity().runOnUiThread(object : Runnable {
            override fun run() {
                // Redraws the changed message and scrolls to it, which keeps a message that is
                // still growing in view.
                messageAdapter?.notifyItemChanged(position)
                layoutManager?.scrollToPosition(position)
            }
        })
    }

    private fun bindHeaderViews(view: View) {
        avatarView = view.findViewById(R.id.riv_avatar)
        titleView = view.findViewById(R.id.tv_title_name)
        backView = view.findViewById(R.id.iv_back)
        backView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                presenter?.onBackClick()
            }
        })
    }

    override fun onMessageRemoved(position: Int) {
        requireActivity().runOnUiThread(object : Runnable {
            override fun run() {
                messageAdapter?.notifyItemRemoved(position)
            }
        })
    }

    override fun hideLoading() {
        loadingView?.visibility = View.GONE
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.log("PAIBotChatFragment", "requestCode: $requestCode, resultCode: $resultCode, data: $data")
        // Any other result, including a cancelled pick, only falls through to updateViewState.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_IMAGE) {
            val clipData = data?.clipData
            // With multiple selection each clip item is handled in order, and items without a uri
            // are skipped.
            if (data != null && clipData != null) {
                // 多选图片
                for (i in 0 until clipData.itemCount) {
                    val item = clipData.getItemAt(i)
                    val uri = item.uri
                    uri?.let {
                        handleImageUri(it)
                    }
                }
            } else if (data != null) {
                // 单选图片
                val uri = data.data
                uri?.let {
                    handleImageUri(it)
                }
            }
        }
        updateViewState()
    }

    private fun handleImageUri(uri: Uri) {
        if (!isImageUri(uri)) {
            // 处理非图片选择的情况
            Toast.makeText(activity, "请选择图片", Toast.LENGTH_SHORT).show()
            return
        }
        // The current time is the key linking a strip entry to its upload, used both to cancel and
        // to remove it; an image added in the same millisecond as the last one takes the next key.
        val timestamp = maxOf(System.currentTimeMillis(), lastImageKey + 1).also { lastImageKey = it }
        // The entry appears in the strip before its upload starts. For example, two picks handled
        // at time 1000 after a last key of 500 get keys 1000 and 1001.
        imageAdapter?.addImage(uri, timestamp)
        // A failed upload removes its own entry by the same key; a successful one leaves the entry
        // in the strip until it is sent or removed.
        presenter?.uploadImage(requireActivity(), uri, timestamp) { success ->
            if (!success) {
                imageAdapter?.removeImage(timestamp)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter is built here from botId and the listeners, so createWidget must set
        // them before the fragment is attached; values assigned later never reach this presenter.
        presenter = BotChatPresenter(botId, chatListener, toolListener)
        // Registers this fragment as the presenter's view, so every later callback arrives here.
        presenter?.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is told after the fragment's own teardown; it is not set to null, so a
        // late callback still finds it.
        presenter?.onDestroy()
    }

    override fun onMessages(msgList: List<BotMessage>) {
        // Replaces the whole list, reports it as inserted from position 0, and scrolls to the last
        // message, the newest one.
        messageAdapter?.setMessages(msgList)
        messageAdapter?.notifyItemRangeInserted(0, msgList.size)
        layoutManager?.scrollToPosition(msgList.size - 1)
    }

    override fun onMessagesInserted(start: Int, count: Int) {
        requireActivity().runOnUiThread(object : Runnable {
            override fun run() {
                // Used when older history is added; the start and count come from the presenter,
                // and no scroll is done, so the reader's place is kept.
                messageAdapter?.notifyItemRangeInserted(start, count)
            }
        })
    }

    override fun onMessageAdded(messageCount: Int) {
        requireActivity().runOnUiThread(object : Runnable {
            override fun run() {
                // The inserted item is the last one, at index messageCount - 1; e.g. a count of 5
                // inserts and scrolls to position 4.
                messageAdapter?.notifyItemInserted(messageCount - 1)
                layoutManager?.scrollToPosition(messageCount - 1)
            }
        })
    }

    override fun onBotInfo(imageUrl: String?, chatName: String?) {
        // Sets the bot's name and loads its avatar from the URL with Picasso.
        titleView?.setText(chatName)
        Picasso.with(activity).load(imageUrl).into(avatarView)
    }

    companion object {
        @JvmStatic
        fun createWidget(params: PAIWidgetBotChatParams) : IPAIWidget {
            // Both page events are reported with the bot id and the api_invoke source before the
            // fragment even exists.
            EventTracker.reportBotChatPageShow(params.id, "api_invoke", 0L, null)
            EventTracker.reportBotChatPageEvent(params.id, "api_invoke", null)
            val fragment = BotChatFragment()
            // These three setters must run before the fragment is attached, because onAttach
            // copies the values into the presenter.
            fragment.setBotId(params.id)
            fragment.assignChatListener(params.listener)
            fragment.assignToolListener(params.botToolListener)
            return fragment
        }
    }

    private fun assignChatListener(listener: IPAIBotChatListener?) {
        this.chatListener = listener
    }

    private fun setBotId(botId: String) {
        this.botId = botId
    }

    private fun assignToolListener(listener: IPAIBotToolListener?) {
        this.toolListener = listener
    }
}
