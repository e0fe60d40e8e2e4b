/*
 * Routes ad requests from the host SDK to the optional target ad SDK and turns its results back
 * into host types. Each public call first checks by reflection that the SDK class can be loaded,
 * and only then touches TargetAdSdkProxy, the one place that refers to that SDK directly. Requests
 * are copied field by field into the SDK's request model, and a private adapter turns the SDK's
 * callback into the host's PAIAd callback.
 */
package com.bytedance.sdk.pai.proguard.targetad

import android.text.TextUtils
import com.bytedance.sdk.pai.IPAIService
import com.bytedance.sdk.pai.idl.model.AcceptedSize
import com.bytedance.sdk.pai.idl.model.Adslot
import com.bytedance.sdk.pai.idl.model.App
import com.bytedance.sdk.pai.idl.model.User
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIOthers
import com.bytedance.sdk.pai.model.ad.PAIAd
import com.bytedance.sdk.pai.model.ad.PAIAdRequest
import com.bytedance.sdk.pai.proguard.ad.TargetAdWrapper
import com.bytedance.sdk.pai.targetad.PAITargetAdPrivacyController
import com.bytedance.sdk.pai.utils.AppUtils
import com.bytedance.sdk.pai.utils.InnerManager
import com.pangrowth.ad.Callback
import com.pangrowth.ad.interfaces.ITargetAdModel
import com.pangrowth.ad.model.TargetAdRequest

object TargetAdBridge {

    private const val TARGET_AD_SDK_CLASS_NAME = "com.pangrowth.ad.TargetAdSdk"

    fun init(controller: PAITargetAdPrivacyController) {
        // TargetAdSdkProxy refers to TargetAdSdk directly, so it must only be reached after this
        // check; otherwise loading it without the SDK would fail with a class-loading error.
        if (this.isSdkAvailable) {
            TargetAdSdkProxy.init(controller)
        }
    }

    fun requestAd(request: PAIAdRequest, callback: IPAIService.IPAICallback<PAIAd>) {
        // When the SDK is absent this returns without calling the callback, so callers get neither
        // success nor error.
        if (this.isSdkAvailable) {
            val clientRequest = convertRequest(request)
            TargetAdSdkProxy.query(clientRequest, CallbackAdapter(callback))
        }
    }

    private fun createModelWrapper(model: ITargetAdModel): TargetAdWrapper {
        return TargetAdWrapper(model)
    }

    /**
     * Builds a fresh TargetAdRequest from the host request, copying uid, ad slot, query, optional
     * user and app details into the SDK's model objects.
     */
    private fun convertRequest(request: PAIAdRequest): TargetAdRequest {
        val clientRequest = TargetAdRequest()
        clientRequest.uid = request.uid
        val clientApp = App()
        clientApp.apkSign = AppUtils.getApkSign()
        clientApp.packageName = InnerManager.getContext().packageName
        clientRequest.app = clientApp
        val clientAdSlot = Adslot()
        clientAdSlot.id = request.adslot.id
        clientAdSlot.adtype = request.adslot.adType.toInt()
        clientAdSlot.pos = request.adslot.pos.toInt()
        // Each accepted size becomes a new AcceptedSize with the same creative type, width and
        // height; an empty list maps to an empty list.
        clientAdSlot.acceptedSize = request.adslot.acceptedSize.map {
            AcceptedSize().apply {
                this.creativeType = it.creativeType
                this.width = it.width
                this.height = it.height
            }
        }
        clientAdSlot.isSupportDpl = request.adslot.isSupportDp
        clientAdSlot.isSupportUlink = request.adslot.isSupportUlink
        clientAdSlot.isFilterUnlistedPackage = request.adslot.isFilterUnlistedPackage
        clientAdSlot.acceptedInteractionType = request.adslot.acceptedInteractionType
        clientAdSlot.minimumCpm = request.adslot.minimumCpm
        clientAdSlot.adCount = request.adslot.adCount
        clientAdSlot.videoMinDuration = request.adslot.videoMinDuration
        clientAdSlot.videoMaxDuration = request.adslot.videoMaxDuration
        clientAdSlot.supportPackage = request.adslot.supportPkg
        clientRequest.adslot = clientAdSlot
        clientRequest.query = request.query
        // The user block is set only when the request has a user; otherwise the client request's
        // user stays at its default.
        request.user?.let { requestUser ->
            val clientUser = User()
            clientUser.gender = requestUser.gender
            clientUser.age = requestUser.age
            clientUser.keywords = requestUser.keywords
            clientRequest.user = clientUser
        }

        // This second App replaces the one assigned above, keeping the signature and package name
        // and adding version, paid flag and personal-ads type when the request carries app info.
        val clientApp2 = App()
        clientApp2.apkSign = AppUtils.getApkSign()
        clientApp2.packageName = InnerManager.getContext().packageName
        if (request.app != null) {
            clientApp2.version = request.app.version
            clientApp2.isPaidApp = request.app.isPaidApp
            clientApp2.personalAdsType = request.app.personalAdsType
        }
        clientRequest.app = clientApp2
        return clientRequest
    }

    // The target ad SDK is optional, so it is only used when present on the classpath
    private val isSdkAvailable: Boolean get() = isClassPresent(TARGET_AD_SDK_CLASS_NAME)

    /**
     * Returns false for null or empty names before Class.forName is tried, and treats
     * ClassNotFoundException as absence.
     */
    private fun isClassPresent(className: String?): Boolean {
        if (TextUtils.isEmpty(className)) {
            return false
        }

        return try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    /**
     * Each SDK result is forwarded to the wrapped host callback exactly once per SDK invocation.
     */
    private class CallbackAdapter (private val callback: IPAIService.IPAICallback<PAIAd>) : Callback {

        /**
         * The SDK failure carries no detail, so the host gets a default PAIError.
         */
        override fun onFailed() {
            callback.onError(PAIError.build())
        }

        override fun onSuccess(model: ITargetAdModel, logId: String) {
            // The SDK log ID is passed on as the request ID so host callers can match responses.
            callback.onSuccess(createModelWrapper(model), PAIOthers().setRequestId(logId))
        }

    }

}
