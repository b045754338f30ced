/*
 * Declares the three roles of the inbox screen: a repository over newsfeed messages, a presenter
 * that InboxActivity calls to load and delete them, and the view it updates with a message list or
 * empty state.
 */
package com.zalnonia.passenger.notification;

import com.leanplum.NewsfeedMessage;

import java.util.List;

public interface InboxContract {
    interface Repository {
        List<NewsfeedMessage> getMessages();

        void deleteMessage(NewsfeedMessage message);

        void refreshUnreadCount();

        int getCount();

        NewsfeedMessage findMessage(String messageId);
    }

    interface Presenter {
        void loadMessages();

        void deleteMessage(NewsfeedMessage message);

        void deleteAll();

        int getCount();

        NewsfeedMessage findMessage(String messageId);
    }

    interface View {
        void showMessages(List<NewsfeedMessage> messages);

        void showEmptyState();

        int getColumnCount();

        void refreshList();

        int getInboxType();
    }
}
