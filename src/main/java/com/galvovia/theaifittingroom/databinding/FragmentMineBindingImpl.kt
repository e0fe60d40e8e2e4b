/*
 * Binds the mine screen layout to a MineFragment page and a MineViewModel. It fills the profile
 * header, the VIP area and six included item rows from four LiveData values. Setters and LiveData
 * callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits, reads only the values whose bits are set, re-registers each LiveData it read,
 * and writes the matching views. Clicks go through eight small listener classes that each hold the
 * page, and the included row bindings receive invalidation, lifecycle, pending checks and
 * execution from this binding.
 */
package com.galvovia.theaifittingroom.databinding

import bindingadapter.ViewBindingAdapter
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galvovia.theaifittingroom.R
import com.welsalia.base.widget.QMUIRadiusImageView
import com.welsalia.common.data.bean.User
import com.welsalia.common.util.ColorUtil
import com.bumptech.glide.Glide
import com.galvovia.theaifittingroom.BR
import com.galvovia.theaifittingroom.module.mine.MineFragment
import com.galvovia.theaifittingroom.module.mine.MineViewModel
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The private constructor takes the view array already resolved by mapBindings. The 4 passed to
 * the base class is the number of observed local fields, matching ids 0 to 3 used in onFieldChange
 * and updateLiveDataRegistration.
 */
class FragmentMineBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    FragmentMineBinding(bindingComponent, root, 4) {

    /**
     * Walks the root to collect 19 entries. Indices 0 to 12 are this layout's own views, and 13 to
     * 18 are the included item_mine bindings described by sIncludes.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds)
    )

    // click listeners, reused between bindings
    private var mPageGotoJuBaoFragmentAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private var mPageOnClickAccountSettingAndroidViewViewOnClickListener: OnClickListenerImpl5? = null
    private var mPageOnClickContactAndroidViewViewOnClickListener: OnClickListenerImpl4? = null
    private var mPageOnClickFeedbackAndroidViewViewOnClickListener: OnClickListenerImpl6? = null
    private var mPageOnClickLoginAndroidViewViewOnClickListener: OnClickListenerImpl3? = null
    private var mPageOnClickPrivacyListAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    private var mPageOnClickUpdateAndroidViewViewOnClickListener: OnClickListenerImpl7? = null
    private var mPageOnClickVipAndroidViewViewOnClickListener: OnClickListenerImpl2? = null

    /**
     * Pending-work bits: 0x1 email, 0x2 update flag, 0x4 user, 0x8 user time, 0x10 page, 0x20 view
     * model, 0x40 full refresh. Higher bits from 0x80 up are added only inside executeBindings, to
     * record which branch of a condition was taken. The -1 start is replaced by 0x40 when init
     * calls invalidateAll.
     */
    private var mDirtyFlags: Long = -1L

    // views
    private val mboundView0: RelativeLayout
    private val mboundView1: LinearLayout
    private val mboundView10: QMUIRoundLinearLayout
    /**
     * The included row bindings come from the mapped array and are typed nullable. Every later use
     * dereferences them with !!, so all six must be present in the layout.
     */
    private val mboundView101: ItemMineBinding?
    private val mboundView102: ItemMineBinding?
    private var mboundView11: QMUIRoundLinearLayout
    private val mboundView111: ItemMineBinding?
    private var mboundView12: QMUIRoundLinearLayout
    private val mboundView121: ItemMineBinding?
    private val mboundView122: ItemMineBinding?
    private val mboundView123: ItemMineBinding?
    private val mboundView2: QMUIRadiusImageView
    private val mboundView3: TextView
    private val mboundView4: ImageView
    private val mboundView5: TextView
    private val mboundView6: FrameLayout
    private val mboundView7: TextView
    private val mboundView8: Button
    private val mboundView9: TextView

    init {
        mboundView0 = bindings[0] as RelativeLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as LinearLayout
        mboundView1.setTag(null)
        mboundView10 = bindings[10] as QMUIRoundLinearLayout
        mboundView10.setTag(null)
        // Included bindings sit at indices 13 and up. They are registered as contained bindings of
        // this one instead of having their tags cleared like the plain views.
        mboundView101 = bindings[13] as ItemMineBinding?
        setContainedBinding(mboundView101)
        mboundView102 = bindings[14] as ItemMineBinding?
        setContainedBinding(mboundView102)
        mboundView11 = bindings[11] as QMUIRoundLinearLayout
        mboundView11.setTag(null)
        mboundView111 = bindings[15] as ItemMineBinding?
        setContainedBinding(mboundView111)
        mboundView12 = bindings[12] as QMUIRoundLinearLayout
        mboundView12.setTag(null)
        mboundView121 = bindings[16] as ItemMineBinding?
        setContainedBinding(mboundView121)
        mboundView122 = bindings[17] as ItemMineBinding?
        setContainedBinding(mboundView122)
        mboundView123 = bindings[18] as ItemMineBinding?
        setContainedBinding(mboundView123)
        mboundView2 = bindings[2] as QMUIRadiusImageView
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as TextView
        mboundView3.setTag(null)
        mboundView4 = bindings[4] as ImageView
        mboundView4.setTag(null)
        mboundView5 = bindings[5] as TextView
        mboundView5.setTag(null)
        mboundView6 = bindings[6] as FrameLayout
        mboundView6.setTag(null)
        mboundView7 = bindings[7] as TextView
        mboundView7.setTag(null)
        mboundView8 = bindings[8] as Button
        mboundView8.setTag(null)
        mboundView9 = bindings[9] as TextView
        mboundView9.setTag(null)
        // invalidateAll runs last, after every view field is assigned, so the first pass can touch
        // all of them.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Called by the base class when an observed LiveData changes. localFieldId is the index given
     * to updateLiveDataRegistration: 0 is email, 1 the update flag, 2 the user and 3 the user
     * time. Any other id returns false and causes no rebind.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelOEmail(`object` as MutableLiveData<String?>?, fieldId)
            }

            1 -> {
                return onChangeViewModelOIsNeedUpdate(`object` as MutableLiveData<Boolean?>?, fieldId)
            }

            2 -> {
                return onChangeViewModelOUser(`object` as MutableLiveData<User?>?, fieldId)
            }

            3 -> {
                return onChangeViewModelOUserTime(`object` as MutableLiveData<Long?>?, fieldId)
            }
        }
        return false
    }

    /**
     * Each of the four handlers reacts only to a whole-object change (BR._all), which is what
     * LiveData observation reports. It then sets its own bit and returns true so the base class
     * schedules a rebind; an email change, for example, turns flags 0x0 into 0x1.
     */
    private fun onChangeViewModelOEmail(ViewModelOEmail: MutableLiveData<String?>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeViewModelOIsNeedUpdate(
        ViewModelOIsNeedUpdate: MutableLiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeViewModelOUser(ViewModelOUser: MutableLiveData<User?>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeViewModelOUserTime(
        ViewModelOUserTime: MutableLiveData<Long?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    /**
     * The flags are snapshotted and zeroed under the lock. A change arriving while this pass runs
     * therefore sets fresh bits for a following pass instead of being wiped by this one.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val Page: MineFragment? = this.mPage
        val mViewModel: MineViewModel? = this.mViewModel
        var pageGotoJuBaoFragment: OnClickListenerImpl? = null
        var pageOnClickPrivacyList: OnClickListenerImpl1? = null
        var pageOnClickVip: OnClickListenerImpl2? = null
        var pageOnClickLogin: OnClickListenerImpl3? = null
        var pageOnClickContact: OnClickListenerImpl4? = null
        var pageOnClickAccountSetting: OnClickListenerImpl5? = null
        var pageOnClickFeedback: OnClickListenerImpl6? = null
        var pageOnClickUpdate: OnClickListenerImpl7? = null
        // 0x50 means a page change or a full refresh. With a null page every listener variable
        // stays null, and those nulls are later handed to the views, removing their click
        // handling. Existing listener objects are reused and only re-pointed at the new page
        // through setValue.
        if ((dirtyFlags and 0x50L) != 0L && Page != null) {
            pageGotoJuBaoFragment = (mPageGotoJuBaoFragmentAndroidViewViewOnClickListener
                ?: OnClickListenerImpl().also { mPageGotoJuBaoFragmentAndroidViewViewOnClickListener = it })
                .setValue(Page)
            pageOnClickPrivacyList = (mPageOnClickPrivacyListAndroidViewViewOnClickListener
                ?: OnClickListenerImpl1().also { mPageOnClickPrivacyListAndroidViewViewOnClickListener = it })
                .setValue(Page)
            pageOnClickVip = (mPageOnClickVipAndroidViewViewOnClickListener
                ?: OnClickListenerImpl2().also { mPageOnClickVipAndroidViewViewOnClickListener = it })
                .setValue(Page)
            pageOnClickLogin = (mPageOnClickLoginAndroidViewViewOnClickListener
                ?: OnClickListenerImpl3().also { mPageOnClickLoginAndroidViewViewOnClickListener = it })
                .setValue(Page)
            pageOnClickContact = (mPageOnClickContactAndroidViewViewOnClickListener
                ?: OnClickListenerImpl4().also { mPageOnClickContactAndroidViewViewOnClickListener = it })
                .setValue(Page)
            pageOnClickAccountSetting = (mPageOnClickAccountSettingAndroidViewViewOnClickListener
                ?: OnClickListenerImpl5().also { mPageOnClickAccountSettingAndroidViewViewOnClickListener = it })
                .setValue(Page)
            pageOnClickFeedback = (mPageOnClickFeedbackAndroidViewViewOnClickListener
                ?: OnClickListenerImpl6().also { mPageOnClickFeedbackAndroidViewViewOnClickListener = it })
                .setValue(Page)
            pageOnClickUpdate = (mPageOnClickUpdateAndroidViewViewOnClickListener
                ?: OnClickListenerImpl7().also { mPageOnClickUpdateAndroidViewViewOnClickListener = it })
                .setValue(Page)
        }
        var ouser: User? = null
        var intIsNeedUpdate: Boolean = false
        var mLongGetOUserTime: Long = 0
        var boolean1: Boolean = false
        var ouserIsVip: Boolean = false
        var valueOUserNullable0: Boolean = false
        var ouserAvatarUrl: String? = null
        var androidStringCmVipModViewModelColonSet0Days: String? = null
        var ViewModelOEmail: String? = null
        // 0x6f is the four LiveData bits plus view model (0x20) and full refresh (0x40). Each
        // inner test narrows to one LiveData plus those two, so flags of 0x1 pass the 0x61 test
        // but fail 0x62, 0x64 and 0x68, and only the email is re-read.
        if ((dirtyFlags and 0x6fL) != 0L) {
            if ((dirtyFlags and 0x61L) != 0L) {
                val ViewModelOEmailData = if (mViewModel != null) mViewModel.oEmail else null
                // Registering under the same id each pass moves observation onto the current view
                // model's LiveData. A null argument drops the observation for that id.
                updateLiveDataRegistration(0, ViewModelOEmailData)

                if (ViewModelOEmailData != null) {
                    ViewModelOEmail = ViewModelOEmailData.value
                }
            }
            if ((dirtyFlags and 0x62L) != 0L) {
                val ViewModelOIsNeedUpdate = if (mViewModel != null) mViewModel.oIsNeedUpdate else null
                updateLiveDataRegistration(1, ViewModelOIsNeedUpdate)

                // safeUnbox turns a null value into false, so a missing flag behaves like "no
                // update". Bit 0x400 records the true branch and 0x200 the false one; the version
                // text below is read only under 0x200.
                intIsNeedUpdate = ViewDataBinding.safeUnbox(ViewModelOIsNeedUpdate?.value)
                if (intIsNeedUpdate) {
                    dirtyFlags = dirtyFlags or 0x400L
                } else {
                    dirtyFlags = dirtyFlags or 0x200L
                }
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                val ViewModelOUser = if (mViewModel != null) mViewModel.oUser else null
                updateLiveDataRegistration(2, ViewModelOUser)

                if (ViewModelOUser != null) {
                    ouser = ViewModelOUser.value
                }

                // A null user means the logged-out case. Bit 0x1000 later selects the login string
                // as the name, and bit 0x800 allows the nickname to be read.
                valueOUserNullable0 = ouser == null
                if (valueOUserNullable0) {
                    dirtyFlags = dirtyFlags or 0x1000L
                } else {
                    dirtyFlags = dirtyFlags or 0x800L
                }

                if (ouser != null) {
                    ouserAvatarUrl = ouser.avatarUrl
                    ouserIsVip = ouser.mStatus
                }
                // For a VIP user, 0x4000 lets mType be read as the VIP type further down.
                // Otherwise the type is later forced to an empty string, which shows the no-VIP
                // label.
                if ((dirtyFlags and 0x64L) != 0L) {
                    if (ouserIsVip) {
                        dirtyFlags = dirtyFlags or 0x100L or 0x4000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x80L or 0x2000L
                    }
                }
                // boolean1 is the inverse of the VIP state and drives the visibility of button
                // mboundView8. mboundView7 gets one of two strings chosen by that same state.
                boolean1 = !ouserIsVip

                androidStringCmVipModViewModelColonSet0Days = mboundView7.resources
                    .getString(if (ouserIsVip) R.string.mine_vip_active else R.string.mine_vip_open)
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                val ViewModelOUserTime = if (mViewModel != null) mViewModel.oUserTime else null
                updateLiveDataRegistration(3, ViewModelOUserTime)

                // A null time unboxes to 0, which the expiry line below formats as the epoch.
                mLongGetOUserTime = ViewDataBinding.safeUnbox(ViewModelOUserTime?.value)
            }
        }

        // These values sit outside the main block and depend on the branch bits recorded above, so
        // each is read only when its branch applies.
        var ouserVipType: String? = null
        if ((dirtyFlags and 0x4000L) != 0L && ouser != null) {
            ouserVipType = ouser.mType
        }

        var ViewModelVersion: String? = null
        if ((dirtyFlags and 0x200L) != 0L) {
            // Only when no update is pending is the version prefixed; a version of 1.2, for
            // example, becomes "v1.2".
            ViewModelVersion = "v" + (if (mViewModel != null) mViewModel.version else null)
        }

        var androidStringCmVipModPageUserNickAndTagNickTag: String? = null
        if ((dirtyFlags and 0x800L) != 0L && ouser != null) {
            androidStringCmVipModPageUserNickAndTagNickTag = ouser.nickName
        }

        // When the update flag was re-read and is true, the fixed literal replaces the version
        // text. When 0x62 is clear the value is nulled, but it is never written, because setDesc
        // below is guarded by the same 0x62 test.
        if ((dirtyFlags and 0x62L) != 0L) {
            if (intIsNeedUpdate) {
                ViewModelVersion = "应用有更新"
            }
        } else {
            ViewModelVersion = null
        }

        // Same pattern for name and VIP type: a logged-out user gets the login string, and a
        // non-VIP user gets an empty type. Without 0x64 both are nulled, and they are not used,
        // because their views are written only under 0x64.
        if ((dirtyFlags and 0x64L) != 0L) {
            if (valueOUserNullable0) {
                androidStringCmVipModPageUserNickAndTagNickTag =
                    mboundView3.resources.getString(R.string.mine_login)
            }
            if (!ouserIsVip) {
                ouserVipType = ""
            }
        } else {
            androidStringCmVipModPageUserNickAndTagNickTag = null
            ouserVipType = null
        }
        // Runs only on a full refresh. It sets icons and titles of the six rows, plus the
        // visibility of header 1, frame 6 and the account and report rows. Those visibilities come
        // from ColorUtil switches read at this moment, so a later toggle shows only after another
        // invalidateAll.
        if ((dirtyFlags and 0x40L) != 0L) {
            ViewBindingAdapter.setVisible(
                mboundView1,
                ColorUtil.isAccountEnabled()
            )
            mboundView101!!.setImgRes(R.drawable.mine_ic_account)
            ViewBindingAdapter.setShown(
                mboundView101.root,
                ColorUtil.isAccountEnabled()
            )
            mboundView101.setTitle(root.resources.getString(R.string.mine_account_setting))
            mboundView102!!.setImgRes(R.drawable.mine_ic_update)
            mboundView102.setTitle(root.resources.getString(R.string.mine_version))
            mboundView111!!.setImgRes(R.drawable.mine_ic_privacy)
            mboundView111.setTitle(root.resources.getString(R.string.mine_privacy_list))
            mboundView121!!.setImgRes(R.drawable.mine_ic_feedback)
            mboundView121.setTitle(root.resources.getString(R.string.mine_feedback))
            mboundView122!!.setImgRes(R.drawable.mine_ic_contact)
            mboundView122.setTitle(root.resources.getString(R.string.mine_contact))
            mboundView123!!.setImgRes(R.drawable.mine_ic_report)
            ViewBindingAdapter.setShown(
                mboundView123.root,
                ColorUtil.isReportEnabled()
            )
            mboundView123.setTitle(root.resources.getString(R.string.mine_report))
            ViewBindingAdapter.setVisible(
                mboundView6,
                ColorUtil.isAccountEnabled()
            )
        }
        // Header 1 goes to onClickLogin, and both frame 6 and button 8 go to onClickVip. Each row
        // root gets its own handler: account, update, privacy, feedback, contact and report.
        if ((dirtyFlags and 0x50L) != 0L) {
            ViewBindingAdapter.setOnClick(mboundView1, pageOnClickLogin)
            mboundView101!!.root.setOnClickListener(pageOnClickAccountSetting)
            mboundView102!!.root.setOnClickListener(pageOnClickUpdate)
            mboundView111!!.root.setOnClickListener(pageOnClickPrivacyList)
            mboundView121!!.root.setOnClickListener(pageOnClickFeedback)
            mboundView122!!.root.setOnClickListener(pageOnClickContact)
            mboundView123!!.root.setOnClickListener(pageGotoJuBaoFragment)
            ViewBindingAdapter.setOnClick(mboundView6, pageOnClickVip)
            ViewBindingAdapter.setOnClick(mboundView8, pageOnClickVip)
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            mboundView102!!.setDesc(ViewModelVersion)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            mboundView122!!.setDesc(ViewModelOEmail)
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            // avatar falls back to the default drawable when there is no url
            val drawable: Drawable? = AppCompatResources.getDrawable(mboundView2.context, R.drawable.mine_avatar_default)
            // With a url, Glide shows the default drawable while loading and sets no image on
            // failure. The direct setImageDrawable runs only when the url is null.
            if (ouserAvatarUrl?.let {
                    Glide.with(mboundView2).load(it).placeholder(drawable).error(null as Drawable?).into(mboundView2)
                } == null) {
                mboundView2.setImageDrawable(drawable)
            }
            TextViewBindingAdapter.setText(mboundView3, androidStringCmVipModPageUserNickAndTagNickTag)
            // Icon 4 is visible only when there is no user.
            ViewBindingAdapter.setVisible(
                mboundView4,
                valueOUserNullable0
            )

            // An empty type (any non-VIP user) shows the none label, and "0" to "3" map to their
            // own labels. Any other value leaves the previous text in place.
            if (ouserVipType!!.isEmpty()) {
                mboundView5.setText(mboundView5.context.getString(R.string.mine_vip_type_none))
            } else {
                when (ouserVipType) {
                    "0" -> mboundView5.setText(mboundView5.context.getString(R.string.mine_vip_type_0))
                    "1" -> mboundView5.setText(mboundView5.context.getString(R.string.mine_vip_type_1))
                    "2" -> mboundView5.setText(mboundView5.context.getString(R.string.mine_vip_type_2))
                    "3" -> mboundView5.setText(mboundView5.context.getString(R.string.mine_vip_type_3))
                }
            }
            // mboundView8 (the open button) shows only for non-VIP users, and mboundView9 (the
            // expiry line) only for VIP users.
            TextViewBindingAdapter.setText(
                mboundView7,
                androidStringCmVipModViewModelColonSet0Days
            )
            ViewBindingAdapter.setVisible(
                mboundView8,
                boolean1
            )
            ViewBindingAdapter.setVisible(
                mboundView9,
                ouserIsVip
            )
        }
        // The expiry text is rebuilt only on a user-time change, a view model change or a full
        // refresh. The long is taken as milliseconds since the epoch and formatted in the default
        // locale and time zone; the pattern's leading literal is copied into the output.
        if ((dirtyFlags and 0x68L) != 0L) {
            mboundView9.setText(SimpleDateFormat("到期日：yyyy/MM/dd").format(Date(mLongGetOUserTime)))
        }
        // Runs each row's pending work right after its variables were set above, so titles, icons
        // and descriptions reach the row views in this same pass.
        ViewDataBinding.executeBindingsOn(mboundView101)
        ViewDataBinding.executeBindingsOn(mboundView102)
        ViewDataBinding.executeBindingsOn(mboundView111)
        ViewDataBinding.executeBindingsOn(mboundView121)
        ViewDataBinding.executeBindingsOn(mboundView122)
        ViewDataBinding.executeBindingsOn(mboundView123)
    }

    /**
     * Reports pending work if this binding's flags are non-zero or any included row has pending
     * work. It returns on the first hit.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (mboundView101!!.hasPendingBindings()) {
            return true
        }
        if (mboundView102!!.hasPendingBindings()) {
            return true
        }
        if (mboundView111!!.hasPendingBindings()) {
            return true
        }
        if (mboundView121!!.hasPendingBindings()) {
            return true
        }
        if (mboundView122!!.hasPendingBindings()) {
            return true
        }
        if (mboundView123!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Assigns 0x40 instead of OR-ing because 0x40 alone passes every group mask in
     * executeBindings. The included rows are invalidated as well so their views are rewritten too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        mboundView101!!.invalidateAll()
        mboundView102!!.invalidateAll()
        mboundView111!!.invalidateAll()
        mboundView121!!.invalidateAll()
        mboundView122!!.invalidateAll()
        mboundView123!!.invalidateAll()
        requestRebind()
    }

    /**
     * Forwarded to each row so that LiveData observed inside the rows follows the same lifecycle
     * as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mboundView101!!.setLifecycleOwner(lifecycleOwner)
        mboundView102!!.setLifecycleOwner(lifecycleOwner)
        mboundView111!!.setLifecycleOwner(lifecycleOwner)
        mboundView121!!.setLifecycleOwner(lifecycleOwner)
        mboundView122!!.setLifecycleOwner(lifecycleOwner)
        mboundView123!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Returns true only for the page and view model ids; any other id is ignored and reported as
     * not set.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.page == variableId) {
            setPage(variable as MineFragment?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as MineViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x10 only passes the 0x50 listener mask, so a new page rebuilds click wiring but
     * re-reads no data.
     */
    override fun setPage(Page: MineFragment?) {
        mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    /**
     * Bit 0x20 is part of every LiveData mask (0x61, 0x62, 0x64, 0x68). A new view model therefore
     * re-reads and re-registers all four LiveData, but leaves listeners and the static row setup
     * alone.
     */
    override fun setViewModel(ViewModel: MineViewModel?) {
        mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    // Each listener forwards the click to the bound page.
    class OnClickListenerImpl7 : View.OnClickListener {
        private var value: MineFragment? = null

        override fun onClick(view: View) {
            value!!.onClickUpdate(view)
        }

        /**
         * Returns null for a null page, so executeBindings hands the view no listener at all
         * rather than one with no page to forward to.
         */
        fun setValue(value: MineFragment?): OnClickListenerImpl7? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Wired to the feedback row root (mboundView121).
     */
    class OnClickListenerImpl6 : View.OnClickListener {
        private var value: MineFragment? = null

        override fun onClick(view: View) {
            value!!.onClickFeedback(view)
        }

        fun setValue(value: MineFragment?): OnClickListenerImpl6? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Wired to the account row root (mboundView101).
     */
    class OnClickListenerImpl5 : View.OnClickListener {
        private var value: MineFragment? = null

        override fun onClick(view: View) {
            value!!.onClickAccountSetting(view)
        }

        fun setValue(value: MineFragment?): OnClickListenerImpl5? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Wired to the contact row root (mboundView122).
     */
    class OnClickListenerImpl4 : View.OnClickListener {
        private var value: MineFragment? = null

        override fun onClick(view: View) {
            value!!.onClickContact(view)
        }

        fun setValue(value: MineFragment?): OnClickListenerImpl4? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Wired to header mboundView1 through ViewBindingAdapter.setOnClick.
     */
    class OnClickListenerImpl3 : View.OnClickListener {
        private var value: MineFragment? = null

        override fun onClick(view: View) {
            value!!.onClickLogin(view)
        }

        fun setValue(value: MineFragment?): OnClickListenerImpl3? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Shared by frame mboundView6 and button mboundView8, so both reach onClickVip.
     */
    class OnClickListenerImpl2 : View.OnClickListener {
        private var value: MineFragment? = null

        override fun onClick(view: View) {
            value!!.onClickVip(view)
        }

        fun setValue(value: MineFragment?): OnClickListenerImpl2? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Wired to the privacy row root (mboundView111).
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: MineFragment? = null

        override fun onClick(view: View) {
            value!!.onClickPrivacyList(view)
        }

        fun setValue(value: MineFragment?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Wired to the report row root (mboundView123).
     */
    class OnClickListenerImpl : View.OnClickListener {
        private var value: MineFragment? = null

        override fun onClick(view: View) {
            value!!.gotoJuBaoFragment(view)
        }

        fun setValue(value: MineFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
    }

    companion object {

        /**
         * Describes, for containers 10, 11 and 12, which item_mine layouts they include and at
         * which binding indices. The size 19 matches the count passed to mapBindings.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts =
            ViewDataBinding.IncludedLayouts(19)

        /**
         * Null means no extra views are looked up by id; only tagged views and includes fill the
         * array.
         */
        private val sViewsWithIds: SparseIntArray? = null

        init {
            // Container 10 holds the account and version rows (13, 14), 11 holds the privacy row
            // (15), and 12 holds feedback, contact and report (16 to 18). This matches the indices
            // cast in init and their use in executeBindings.
            sIncludes.setIncludes(
                10, arrayOf<String>("item_mine", "item_mine"), intArrayOf(13, 14),
                intArrayOf(R.layout.item_mine, R.layout.item_mine)
            )
            sIncludes.setIncludes(
                11, arrayOf<String>("item_mine"), intArrayOf(15), intArrayOf(R.layout.item_mine)
            )
            sIncludes.setIncludes(
                12, arrayOf<String>(
                    "item_mine",
                    "item_mine",
                    "item_mine"
                ),
                intArrayOf(16, 17, 18),
                intArrayOf(R.layout.item_mine, R.layout.item_mine, R.layout.item_mine)
            )
        }
    }
}
