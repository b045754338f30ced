/*
 * Injects the chat activity through its single inject method.
 */
package com.zalnonia.passenger.di.component.chat;

import com.zalnonia.passenger.chat.ChatActivity;

public interface ChatComponent {
    void inject(ChatActivity activity);
}
