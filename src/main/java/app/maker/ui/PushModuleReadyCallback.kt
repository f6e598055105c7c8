/*
 * When the push module reports ready, this takes its profile id as the contact key and stores it
 * in a holder the caller shares. It then logs the accumulated info text through the view model's
 * telemetry.
 */
package app.maker.ui

import android.content.Context
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
import kotlin.jvm.internal.Ref

internal class PushModuleReadyCallback : PushModuleReadyListener {

    /**
     * These are mutable holders shared with the creator, so values written in ready are visible to
     * anyone keeping the same reference.
     */
    private var contactKey: Ref.ObjectRef<String>
    private var infoText: Ref.ObjectRef<String>
    private lateinit var viewModel: LoginSessionViewModel
    private  var context: Context

    constructor(
        contactKey: Ref.ObjectRef<String>,
        infoText: Ref.ObjectRef<String>,
        viewModel: LoginSessionViewModel,
        context: Context
    ) {
        this.contactKey = contactKey
        this.infoText = infoText
        this.viewModel = viewModel
        this.context = context
    }

    override fun ready(pmi: PushModuleInterface) {
        // get the Contact Key for Marketing Cloud
        val contactKeyValue = pmi.moduleIdentity.profileId ?: ""
        contactKey.element = contactKeyValue
        // This appends to the existing text rather than replacing it, so a null profile id still
        // adds the label with an empty value.
        infoText.element = infoText.element + "ContactKey: $contactKeyValue"
        viewModel.telemetry.appendLogEntry(
            context,
            fileName = viewModel.session.guest?.makerId.orEmpty(),
            logText = infoText.element
        )
    }
}
