/*
 * Shows the register page for submitted data, asking for phone permission first when the view
 * lacks it. The page opens whether permission is granted or denied.
 */
package com.zalnonia.passenger.register.simplifiedregistration

class SimplifiedRegisterPresenter constructor(mView: SimplifiedRegisterContract.View) : SimplifiedRegisterContract.Presenter {

    private var view: SimplifiedRegisterContract.View? = null
    private var pendingData: GotoRegisterData? = null

    init {
        this.view = mView
    }

    override fun submitRegistration(gotoRegisterData: GotoRegisterData) {
        // Kept so the permission callbacks can show the same data. It stays null until the first
        // submit.
        pendingData = gotoRegisterData
        if (view!!.hasPhonePermission()) {
            view!!.showRegisterPage(gotoRegisterData)
        } else {
            view!!.requestPhonePermission()
        }
    }

    override fun onPermissionGranted() {
        view!!.showRegisterPage(pendingData)
    }

    override fun onPermissionDenied() {
        view!!.showRegisterPage(pendingData)
    }
}
