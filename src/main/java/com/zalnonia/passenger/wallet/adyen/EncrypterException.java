package com.zalnonia.passenger.wallet.adyen;

/**
 * Thrown by AdyenEncrypter when the public key cannot be read or the card cannot be encrypted.
 */
public class EncrypterException extends Exception {

    public EncrypterException(String message, Throwable cause) {
        super(message, cause);
    }
}
