/*
 * Nullable registration fields, held as one value and shown on the register page by
 * SimplifiedRegisterPresenter.
 */
package com.zalnonia.passenger.register.simplifiedregistration

data class GotoRegisterData(
        val linkMethod: String?,
        val sessionId: String?,
        val linkToken: String?,
        val name: String?,
        val email: String?,
        val fullPhoneNumber: String?,
        val profilePhotoUrl: String?
)
