/*
 * Supplies the wallet API by returning ProdGrabWalletAPI.getInstance(), exposed only through the
 * GrabWalletAPI type.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.rest.ProdGrabWalletAPI;

public class GrabWalletApiModule {

    public  GrabWalletAPI createGrabWalletApi() {
        return ProdGrabWalletAPI.getInstance();
    }
}
