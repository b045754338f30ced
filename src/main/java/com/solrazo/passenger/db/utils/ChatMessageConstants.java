/*
 * Returns a fresh random UUID string, 36 characters with hyphens, on each call.
 */
package com.solrazo.passenger.db.utils;

import java.util.UUID;

public class ChatMessageConstants
{
  public static String generateUuid() {
    return UUID.randomUUID().toString();
  }
}
